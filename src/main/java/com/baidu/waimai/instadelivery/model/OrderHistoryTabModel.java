/*
 * Carries summary figures for an order history view: completed and cancelled counts plus cost and
 * refund amounts, all kept and returned as text exactly as stored.
 */
package com.baidu.waimai.instadelivery.model;

public class OrderHistoryTabModel {

    private String complete_count;
    private String cancel_count;
    private String cost_yuan;
    private String refund_yuan;

    public String getComplete_count() {
        return complete_count;
    }

    public String getCost_yuan() {
        return cost_yuan;
    }

    public String getCancel_count() {
        return cancel_count;
    }

    public String getRefund_yuan() {
        return refund_yuan;
    }
}
