/*
 * Read-only record of a receiver used before; with no setters or constructor, its private fields
 * can only be filled by reflection, such as JSON parsing by field name.
 */
package com.baidu.waimai.instadelivery.model;

/**
 * A receiver address used before: contact, POI name, address and coordinates.
 */
public class HistorySugListModel {
    private String user_name;
    private String phone;
    private String poi_name;
    private String address;
    /**
     * Coordinates are held as text; parse them before use.
     */
    private String latitude;
    private String longitude;

    public String getUser_name() {
        return user_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPoi_name() {
        return poi_name;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
