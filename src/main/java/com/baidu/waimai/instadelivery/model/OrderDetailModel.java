/*
 * Holds the detail of one order as plain fields read through getters, with nested types for the
 * delivery party and for a price header plus price list. Most getters return the stored value
 * unchanged, so callers may get null. A few getters replace null or empty text with "" or with a
 * fixed placeholder text. Two getters turn string codes into booleans by parsing them as integers.
 * No getter changes state, so calls can come in any order.
 */
package com.baidu.waimai.instadelivery.model;

import android.text.TextUtils;

import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.List;

public class OrderDetailModel {
    private String order_id;
    private String user_phone;
    private String product_price_yuan;
    private String shop_address;
    private String shop_phone;
    private String order_pay_method;
    private DeliveryInfo delivery_info;
    private String order_status_name;
    private String order_status_tag;
    private String shop_name;
    private String delivery_party_show;
    private String cancel_tag;
    private String user_poi_name;
    private String order_status_time;
    private String order_time_show;
    private String can_cancel;
    private String pick_time_show;
    private String user_address;
    private String shop_price;
    private String final_price_yuan;
    private String pickup_code;
    private String order_index;
    /**
     * Price breakdown entries as name/value pairs, returned as stored and possibly null.
     */
    private List<NameValue> final_price_list;
    /**
     * Product price held as an int count of cents, unlike text fields such as product_price_yuan.
     */
    private int product_price_cent;

    private String user_name;

    private String fetch_code;

    private String cancel_tag_type;

    private String remark;

    private String original_index;

    private String show_location;

    private String category_item;

    private String cancel_message;

    private String weight_gram;

    private String remark_source_name;

    public String getCancel_message() {
        return cancel_message;
    }

    public String getOrder_pay_method() {
        return order_pay_method;
    }

    /**
     * Groups one header NameValue with a list of price NameValue entries; both getters return the
     * stored references as they are.
     */
    public static class PayInfo {
        private NameValue pay_head;
        private List<NameValue> price_list;

        public NameValue getPay_head() {
            return pay_head;
        }

        public List<NameValue> getPrice_list() {
            return price_list;
        }
    }


    /**
     * TextUtils.isEmpty is true for null and for zero length, so both cases yield the fixed
     * placeholder text instead of an empty code; getFetch_code follows the same rule.
     */
    public String getPickup_code() {
        return TextUtils.isEmpty(pickup_code) ? "无" : pickup_code;
    }

    public String getFetch_code() {
        return TextUtils.isEmpty(fetch_code) ? "无" : fetch_code;
    }

    public String getOrder_index() {
        return TextUtils.isEmpty(order_index) ? "" : order_index;
    }

    /**
     * Parses show_location as an integer. Null or non-numeric text throws inside the try, leaves
     * the value at 0 and gives false. Only a value that parses to 1 gives true: "1" is true, while
     * "2" or "abc" is false.
     */
    public boolean isShowlocation() {
        int showlocation = 0;
        try {
            showlocation = Integer.valueOf(show_location);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showlocation != 1) {
            return false;
        } else {
            return true;
        }
    }

    public int getProduct_price_cent() {
        return product_price_cent;
    }

    public String getPick_time_show() {
        return pick_time_show;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getFinal_price_yuan() {
        return final_price_yuan;
    }

    public String getCategory_item() {
        return TextUtils.isEmpty(category_item) ? "" : category_item;
    }

    public String getOriginal_index() {
        return original_index;
    }

    public List<NameValue> getFinal_price_list() {
        return final_price_list;
    }
    /**
     * Parses cancel_tag_type as an integer and returns true only when the result is 0. A failed
     * parse also leaves time at 0, so null or non-numeric text returns true as well: "0" and null
     * give true, "3" gives false.
     */
    public boolean getCancelHasTime() {
        int time = 0;
        try {
            time = Integer.valueOf(cancel_tag_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (time == 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getCancel_tag() {
        return cancel_tag;
    }

    public String getDelivery_party_show() {
        return delivery_party_show;
    }

    public String getOrder_status_time() {
        return order_status_time;
    }

    public String getOrder_time_show() {
        return order_time_show;
    }

    public String getCan_cancel() {
        return can_cancel;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getUser_poi_name() {
        return user_poi_name;
    }

    public DeliveryInfo getDelivery_info() {
        return delivery_info;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public String getOrder_status_tag() {
        return order_status_tag;
    }

    /**
     * Null or empty order_id becomes "", so callers can concatenate or display it without a null
     * check.
     */
    public String getOrder_id() {
        return TextUtils.isEmpty(order_id) ? "" : order_id;
    }

    public String getUser_address() {
        return TextUtils.isEmpty(user_address) ? "" : user_address;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getProduct_price_yuan() {
        return product_price_yuan;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getRemark(){
        return remark;
    }

    public String getWeightGram() {
        return TextUtils.isEmpty(weight_gram) ? "" : weight_gram;
    }

    public String getRemark_source_name(){
        return remark_source_name;
    }

    /**
     * Name, phone and type of the delivery party, each returned as stored.
     */
    public static class DeliveryInfo {
        private String delivery_name;
        private String delivery_phone;
        private String delivery_type;

        public String getDelivery_name() {
            return delivery_name;
        }

        public String getDelivery_phone() {
            return delivery_phone;
        }

        public String getDelivery_type() {
            return delivery_type;
        }
    }

    /**
     * Uses AppUtils.isEmptyText rather than TextUtils.isEmpty; whatever that call treats as empty
     * is replaced by "".
     */
    public String getUserName() {
        return AppUtils.isEmptyText(user_name) ? "" : user_name;
    }


}
