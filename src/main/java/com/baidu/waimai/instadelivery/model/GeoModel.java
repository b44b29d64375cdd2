/*
 * Geocoding result: a POI name, an address, a city id and name, and a usable flag.
 */
package com.baidu.waimai.instadelivery.model;

public class GeoModel {
    private static final String OPEN = "1";
    private String usable;
    private String poi_name;
    private String address;
    private String city_id;
    private String city_name;

    public String getPoi_name() {
        return poi_name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getUsable() {
        return usable;
    }

    public boolean isOpen() {
        // The constant comes first, so a null usable gives false; only the exact string "1" counts
        // as open.
        return OPEN.equals(usable);
    }
}
