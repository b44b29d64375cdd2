/*
 * Describes one payment platform in the cashier list: amount, display text, marketing note and its
 * color, icon, status and pay parameters, keyed by the pay_supplier value. Every field is
 * read-only except selected, which has a setter so the choice can change after loading.
 */
package com.baidu.waimai.cashier.model;

/**
 * pay_plat_list收银台各支付平台列表的Model
 * 
 */
public class RiderPayPlatItemModel {

    /** 该支付平台需要支付的金额 **/
    private String amount;

    /** 支付平台名称 **/
    private String name;

    /** 支付平台取值 **/
    private int pay_supplier;

    /** 支付平台描述 **/
    private String desc;

    /** 当前价格状态优惠信息 **/
    private String marketing_desc;

    /** 当前价格优惠描述的颜色 **/
    private int marketing_color;

    /** 支持支付平台的图片地址 **/
    private String icon_url;

    /** 支持支付平台的状态 **/
    private int status;

    /** 是否选中 **/
    private int selected;

    /** 支付参数 **/
    private String pay_params;

    public String getAmount() {
        return amount;
    }

    /**
     * The only setter in this class; the value is stored without any check.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getPaySupplier() {
        return pay_supplier;
    }


    public String getDesc() {
        return desc;
    }

    public String getMarketingDesc() {
        return marketing_desc;
    }

    public int getMarketingColor() {
        return marketing_color;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public int getStatus() {
        return status;
    }

    public int getSelected() {
        return selected;
    }

    public String getPayParams() {
        return pay_params;
    }

}
