/*
 * Holds one order taken from a source platform: its numbers, receiver, address with coordinates,
 * times, price, category and send state. Values are kept as strings and mostly returned unchanged.
 * isImmediate_deliver is the one getter that reads a flag as a boolean.
 */
package com.baidu.waimai.instadelivery.model.AddOrder;

public class OnekeyOrderReceiveModel {
    private String out_order_id;//源平台单号
    private String original_index;//源平台流水号
    private String user_address;//收货地址
    private String baidu_address;//poi详细地址（包含经纬度、地址相关信息
    private String user_name;//收货人
    private String user_phone;//收货人电话  （注意：用户隐私号码
    /**
     * Raw order time. The text meant for display is kept separately in ui_order_time.
     */
    private String order_time;
    private String ui_order_time;//UI展示的下单时间
    private String category_item;//商品品类，用分号分割
    private String price;//订单金额
    private String ui_expect_time;//预计送达时间
    /**
     * Raw expected time. The display form is ui_expect_time.
     */
    private String expect_time;
    private String pick_time;
    private String immediate_deliver;//是否是立即送
    private String user_lng;//经度，与poi同步
    private String user_lat;//纬度，与poi同步
    /**
     * Only a string getter is offered, so callers compare against "0" or "1" themselves.
     */
    private String is_send;//是否订单已发送0未发送 1已经发送
    /**
     * Neither this field nor quick_send is assigned by the constructor and neither has a setter
     * here, so an object built with the constructor returns null for both.
     */
    private String remark_source_name;
    private String quick_send;

    public String getRemark_source_name() {
        return remark_source_name;
    }

    /**
     * Raw flag string. isImmediate_deliver gives the boolean reading.
     */
    public String getImmediate_deliver() {
        return immediate_deliver;
    }

    public String getQuick_send() {
        return quick_send;
    }

    public String getOut_order_id() {
        return out_order_id;
    }

    public String getOriginal_index() {
        return original_index;
    }

    public String getUser_address() {
        return user_address;
    }

    public String getBaidu_address() {
        return baidu_address;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getUi_order_time() {
        return ui_order_time;
    }

    public String getCategory_item() {
        return category_item;
    }

    public String getPrice() {
        return price;
    }

    public String getUi_expect_time() {
        return ui_expect_time;
    }

    public String getExpect_time() {
        return expect_time;
    }

    public String getPick_time() {
        return pick_time;
    }

    /**
     * Calling equals on the literal avoids a null pointer error. Null, "0" or "true" all give
     * false, and only "1" gives true.
     */
    public boolean isImmediate_deliver() {
        return "1".equals(immediate_deliver);
    }

    public String getUser_lng() {
        return user_lng;
    }

    public String getUser_lat() {
        return user_lat;
    }

    public String getIs_send() {
        return is_send;
    }

    /**
     * Takes 17 strings in the same order as the fields declared above. Because every parameter is
     * a String, swapped arguments still compile and silently land in the wrong field.
     */
    public OnekeyOrderReceiveModel(String out_order_id,
                                   String original_index,
                                   String user_address,
                                   String baidu_address,
                                   String user_name,
                                   String user_phone,
                                   String order_time,
                                   String ui_order_time,
                                   String category_item,
                                   String price,
                                   String ui_expect_time,
                                   String expect_time,
                                   String pick_time,
                                   String immediate_deliver,
                                   String user_lng,
                                   String user_lat,
                                   String is_send) {

        this.out_order_id = out_order_id;
        this.original_index = original_index;
        this.user_address = user_address;
        this.baidu_address = baidu_address;
        this.user_name = user_name;
        this.user_phone = user_phone;
        this.order_time = order_time;
        this.ui_order_time = ui_order_time;
        this.category_item = category_item;
        this.price = price;
        this.ui_expect_time = ui_expect_time;
        this.expect_time = expect_time;
        this.pick_time = pick_time;
        this.immediate_deliver = immediate_deliver;
        this.user_lng = user_lng;
        this.user_lat = user_lat;
        this.is_send = is_send;
    }
}
