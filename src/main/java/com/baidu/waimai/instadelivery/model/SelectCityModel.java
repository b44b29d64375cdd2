/*
 * Wraps a list of CityModel entries, returned as stored.
 */
package com.baidu.waimai.instadelivery.model;

import java.util.List;

public class SelectCityModel {

    private List<CityModel> city_list;

    public List<CityModel> getCity_list() {
        return city_list;
    }

}
