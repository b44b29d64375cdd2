/*
 * Callback whose single onAction method takes no arguments and returns nothing.
 */
package com.baidu.waimai.rider.base.listener;

public interface ActionCallback {
        void onAction();
    }
