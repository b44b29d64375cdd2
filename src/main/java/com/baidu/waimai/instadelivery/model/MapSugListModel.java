/*
 * Map place suggestion: a name, an address, a detailed address and coordinates kept as strings.
 * The setters return this, so they can be chained after the constructor.
 */
package com.baidu.waimai.instadelivery.model;

import android.text.TextUtils;

public class MapSugListModel {
    private String name;
    private String address;
    /**
     * Longitude comes before latitude in the constructor.
     */
    private String longitude;
    private String latitude;
    private String detailAddress;

    /**
     * address is not a parameter and stays null until setAddress is called; the second argument is
     * detailAddress, not address.
     */
    public MapSugListModel(String name, String detailAddress, String longitude, String latitude) {
        this.name = name;
        this.detailAddress = detailAddress;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public MapSugListModel setName(String name) {
        this.name = name;
        return this;
    }

    public MapSugListModel setAddress(String address) {
        this.address = address;
        return this;
    }

    public MapSugListModel setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public MapSugListModel setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public MapSugListModel setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
        return this;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getName() {
        // Null or empty names become "", while the other getters return their fields unchanged, so
        // they can be null.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
