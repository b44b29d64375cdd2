/*
 * Holds one shop entry with coordinates, contact, address, city and order fields, built through
 * setters that each return this so calls can be chained. Coordinates stay as strings and are
 * converted on demand, either through AppUtils.parseMoney or into a map LatLng. The nearest flag
 * is kept as the text "1" or "0" and read back through isNearest. mIsHistory is a local flag set
 * only through setIsHistory. Text getters for id, name, phone and addresses replace null or empty
 * with "".
 */
package com.baidu.waimai.instadelivery.model;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.waimai.rider.base.ui.AppUtils;

public class ShopListInMapModel {
    public ShopListInMapModel() {
    }

    private String wl_shop_id;
    private String shop_longitude;
    private String shop_latitude;
    private String name;
    private String phone;
    private String address;
    private String detail_address;
    private String city_id;
    private String city_name;
    private String create_place;
    private String nearest;
    private String quick_send;
    private String out_order_id;
    private String original_index;
    private String im;
    private String remark_source_name;

    public String getOut_order_id() {
        return out_order_id;
    }

    public String getQuick_send() {
        return quick_send;
    }

    public String getOriginal_index() {
        return original_index;
    }

    public String getRemark_source_name() {
        return remark_source_name;
    }

    /**
     * Like every setter here, returns this so several fields can be set in one chained expression.
     */
    public ShopListInMapModel setOriginal_index(String original_index) {
        this.original_index = original_index;
        return this;
    }

    public ShopListInMapModel setRemark_source_name(String remark_source_name) {
        this.remark_source_name = remark_source_name;
        return this;
    }

    public ShopListInMapModel setOut_order_id(String out_order_id) {
        this.out_order_id = out_order_id;
        return this;
    }

    public ShopListInMapModel setQuick_send(String quick_send) {
        this.quick_send = quick_send;
        return this;
    }

    private boolean mIsHistory;

    /**
     * Text forms of the nearest flag; isNearest recognises only IS_NEAREST.
     */
    private final String IS_NEAREST = "1";
    private final String NOT_NEAREST = "0";

    public boolean isHistory() {
        return mIsHistory;
    }

    public ShopListInMapModel setIsHistory(boolean isHistory) {
        mIsHistory = isHistory;
        return this;
    }

    public String getWl_shop_id() {
        return TextUtils.isEmpty(wl_shop_id) ? "" : wl_shop_id;
    }

    public String getShop_longitude() {
        return shop_longitude;
    }

    public String getShop_latitude() {
        return shop_latitude;
    }

    /**
     * Converts the stored longitude text through AppUtils.parseMoney; getLatDouble does the same
     * for latitude.
     */
    public double getLngDouble(){
        return AppUtils.parseMoney(shop_longitude);
    }
    public double getLatDouble(){
        return AppUtils.parseMoney(shop_latitude);
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public String getAddress() {
        return TextUtils.isEmpty(address) ? "" : address;
    }

    public String getDetail_address() {
        return TextUtils.isEmpty(detail_address) ? "" : detail_address;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    @Deprecated
    public String getCreate_place() {
        return create_place;
    }

    /**
     * True only for exactly "1"; null, "0" or any other text gives false.
     */
    public boolean isNearest() {
        return IS_NEAREST.equals(nearest);
    }

    /**
     * Maps true to "1" and false to "0", so after this call isNearest returns the same boolean.
     */
    public void setNearest(boolean nearest) {
        if (nearest) {
            this.nearest = IS_NEAREST;
        } else {
            this.nearest = NOT_NEAREST;
        }
    }

    /**
     * Parses both strings with Double.valueOf, latitude first as LatLng expects. Each string must
     * hold a number: "39.9" and "116.4" give LatLng(39.9, 116.4).
     */
    public LatLng getLatLng() {
        return new LatLng(Double.valueOf(shop_latitude), Double.valueOf(shop_longitude));
    }

    public ShopListInMapModel setWl_shop_id(String wl_shop_id) {
        this.wl_shop_id = wl_shop_id;
        return this;
    }

    public ShopListInMapModel setShop_longitude(String shop_longitude) {
        this.shop_longitude = shop_longitude;
        return this;
    }

    public ShopListInMapModel setShop_latitude(String shop_latitude) {
        this.shop_latitude = shop_latitude;
        return this;
    }

    public ShopListInMapModel setName(String name) {
        this.name = name;
        return this;
    }

    public ShopListInMapModel setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public ShopListInMapModel setAddress(String address) {
        this.address = address;
        return this;
    }

    public ShopListInMapModel setDetail_address(String detail_address) {
        this.detail_address = detail_address;
        return this;
    }

    public ShopListInMapModel setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public ShopListInMapModel setCity_name(String city_name) {
        this.city_name = city_name;
        return this;
    }

    public ShopListInMapModel setCreate_place(String create_place) {
        this.create_place = create_place;
        return this;
    }

    /**
     * Stores the text as given, without mapping it to "1" or "0", so isNearest is true only if the
     * caller passes exactly "1".
     */
    public ShopListInMapModel setNearest(String nearest) {
        this.nearest = nearest;
        return this;
    }
}
