/*
 * Order counts by status: all, wait, deliver, finish and cancel. Because these are int fields, any
 * count that is never filled in reads as 0.
 */
package com.baidu.waimai.instadelivery.model;

public class OrderCountModel {
    private int all;
    private int wait;
    private int deliver;
    private int finish;
    private int cancel;

    public int getAll() {
        return all;
    }

    public int getWait() {
        return wait;
    }

    public int getDeliver() {
        return deliver;
    }

    public int getFinish() {
        return finish;
    }

    public int getCancel() {
        return cancel;
    }
}
