/*
 * Carries the order id and payment parameters returned when an order is added, each read back
 * unchanged.
 */
package com.baidu.waimai.instadelivery.model.AddOrder;

/**
 * <p>添加订单response实体类</p>
 */
public class AddOrderModel {
    private String pay_params;
    private String order_id;

    public String getPayParams() {
        return pay_params;
    }

    public String getOrderId() {
        return order_id;
    }
}
