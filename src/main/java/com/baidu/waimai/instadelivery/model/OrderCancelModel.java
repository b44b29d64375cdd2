/*
 * Carries only an order id, for order cancellation.
 */
package com.baidu.waimai.instadelivery.model;

public class OrderCancelModel {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
