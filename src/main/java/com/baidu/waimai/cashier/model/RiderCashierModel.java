/*
 * Read-only holder for the cashier list response: remaining pay time, goods name, amount and the
 * payment platform entries. Each getter returns the stored value as is, including the list object
 * itself.
 */
package com.baidu.waimai.cashier.model;

import java.util.ArrayList;

/**
 * 获取用户收银台列表Model
 * 
 */
public class RiderCashierModel {

    /** 订单支付剩余时间 **/
    private int left_time;

    /** 订单名称 **/
    private String goods_name;

    /** 订单需要支付的金额 **/
    private String amount;

    /** 支持的支付方式列表，按照pay_supplier取值区分 **/
    private ArrayList<RiderPayPlatItemModel> pay_plat_list;

    public int getLeftTime() {
        return left_time;
    }

    public String getGoodsName() {
        return goods_name;
    }

    public String getAmount() {
        return amount;
    }

    public ArrayList<RiderPayPlatItemModel> getPayPlatList() {
        return pay_plat_list;
    }

}
