package com.baidu.waimai.balance.ui.model;

/**
 * A city of a province in the settlement city list.
 */
public class CityItemModel {
    private String city_id, city_name;

    public CityItemModel() {
    }

    public String getCityId() {
        return city_id;
    }

    public String getCityName() {
        return city_name;
    }
}
