/*
 * Delivery quote shown on the map: pickup time and timestamp, premium, time message, distance,
 * price, discount, hint and a list of final price entries. Most values stay strings, and
 * getDelivery_distance_km converts the meter distance through mToKm.
 */
package com.baidu.waimai.instadelivery.model;

import android.text.TextUtils;

import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.List;

public class DeliveryInfoInMapModel {
    private String pickup_time;
    private String premium_times;
    private String pickup_timestamp;
    private String deliver_time_message;
    private String delivery_distance_meter;
    private String price_yuan;
    private String discount_info;
    private String hint_message;
    private List<NameValue> final_price_list;

    public List<NameValue> getFinal_price_list() {
        return final_price_list;
    }

    /**
     * Backed by premium_times.
     */
    public String getPrimium() {
        return premium_times;
    }

    public String getDeliver_time_message() {
        // Returns "" for null or empty values, unlike the plain getters in this class.
        return TextUtils.isEmpty(deliver_time_message) ? "" : deliver_time_message;
    }

    /**
     * 获取配送开始时间戳
     *
     * @return
     */
    public String getPickup_timestamp() {
        return TextUtils.isEmpty(pickup_timestamp) ? "" : pickup_timestamp;
    }

    public String getDiscount_info() {
        return discount_info;
    }

    public double getDelivery_distance_km() {
        return mToKm(delivery_distance_meter);
    }

    public String getDelivery_distance_meter() {
        return delivery_distance_meter;
    }

    /**
     * 将订单配送距离单位换成公里
     *
     * @param delivery_distance_meter
     * @return
     */
    public static double mToKm(String delivery_distance_meter) {
        double money = AppUtils.parseMoney(delivery_distance_meter);
        // Rounds meters up to the next hundred, e.g. "1234" gives 12.34, which rounds up to 13 and
        // then becomes 1.3 km.
        double temp = Math.ceil(money / 100);
        // Sets a floor of one hundred meters, so 0 or 50 meters both give 0.1 km.
        if (temp <= 1) {
            temp = 1;
        }
        temp = temp / 10;
        return temp;
    }


    public String getPrice_yuan() {
        return price_yuan;
    }

    public String getPickup_time() {
        return pickup_time;
    }

    public String getHint_message() {
        return hint_message;
    }
}
