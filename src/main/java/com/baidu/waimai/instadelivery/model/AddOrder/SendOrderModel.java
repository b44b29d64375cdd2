/*
 * Collects the data for creating one order: the shop, the chosen delivery option, the receiver and
 * the one-key source details. Several fields are public and set directly, and the rest use getters
 * and setters. Some setters return this for chaining while others return void, so chains must stop
 * at those.
 */
package com.baidu.waimai.instadelivery.model.AddOrder;

/**
 * <p>保存创建订单的数据</p>
 */
public class SendOrderModel {

    /**
     * Starts empty rather than null, so it can be sent as-is when no remark is entered.
     */
    public String remark = "";

    //以下字段用于存储一键接单的流水号和原平台名称以及商品品类
    private String out_order_id;
    private String quick_send;
    /**
     * Default channel name used when the order did not come from a one-key import.
     */
    private String remark_source_name = "其它";//平台渠道名字
    private String original_index = "";//订单流水号
    /**
     * Defaults to 1000 g, that is 1 kg, until setWeigh_g changes it.
     */
    private int weigh_g = 1000;// 重量(g)
    private String category_item = "餐饮";//商品类别
    //店铺的信息
    public String wl_shop_id;
    /**
     * The delivery option picked from DeliverRegionModel's service list. It is stored by
     * reference, so later changes to that object show here.
     */
    public DeliverRegionModel.DeliverModel deliverModel;
    public String delivery_party;
    public String shop_deliver_region_id;
    public String cityId;
    public String pickup_time;
    public String product_price;
    public String account_freight_cent;
    public String final_price_list;

    public String shopName; //商家名称
    public String shopPhone; //商家电话
    public String shopAddress; // 商家地址
    //收货人的信息
    public String user_poi_name;
    public String user_address;
    public String user_phone;
    public double user_latitude;
    public double user_longitude;
    /**
     * Defaults to offline payment until setPayOnline(true) is called.
     */
    private boolean isPayOnline = false; // 是否是线上支付

    public String getOut_order_id() {
        return out_order_id;
    }

    public String getQuick_send() {
        return quick_send;
    }

    /**
     * The parameter name differs, but the value is stored as out_order_id and read back by
     * getOut_order_id.
     */
    public SendOrderModel setOut_order_id(String channel_order_id) {
        this.out_order_id = channel_order_id;
        return this;
    }

    public SendOrderModel setQuick_send(String quick_send) {
        this.quick_send = quick_send;
        return this;
    }

    public int getWeigh_g() {
        return weigh_g;
    }

    public boolean isPayOnline() {
        return isPayOnline;
    }

    public SendOrderModel setPayOnline(boolean payOnline) {
        isPayOnline = payOnline;
        return this;
    }

    public SendOrderModel setWeigh_g(int weigh_g) {
        this.weigh_g = weigh_g;
        return this;
    }

    public String getRemark_source_name() {
        return remark_source_name;
    }

    public void setRemark_source_name(String remark_source_name) {
        this.remark_source_name = remark_source_name;
    }

    public String getOriginal_index() {
        return original_index;
    }

    public void setOriginal_index(String original_index) {
        this.original_index = original_index;
    }

    public String getCategory_item() {
        return category_item;
    }

    public void setCategory_item(String category_item) {
        this.category_item = category_item;
    }
}
