/*
 * Read-only holder for the pay parameters and app id returned when a payment starts.
 */
package com.baidu.waimai.cashier.model;

/**
 * 用户支付时获取的收银台Model
 * 
 */
public class RiderGoToPayModel {

    /** 支付参数 **/
    private String pay_params;

    private String appid;

    public String getPayParams() {
        return pay_params;
    }

    public String getAppID() {
        return appid;
    }
}
