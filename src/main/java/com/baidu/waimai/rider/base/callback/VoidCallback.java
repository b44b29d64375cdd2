/*
 * Callback that takes no arguments and returns nothing, run through call().
 */
package com.baidu.waimai.rider.base.callback;

public interface VoidCallback {

        void call();
    }
