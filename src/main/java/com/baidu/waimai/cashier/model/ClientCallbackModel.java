/*
 * Holds one order_id value, with no accessor declared.
 */
package com.baidu.waimai.cashier.model;

/**
 * 收银台客户端回调外卖的订单信息
 * 
 */
public class ClientCallbackModel {

    private String order_id;
}
