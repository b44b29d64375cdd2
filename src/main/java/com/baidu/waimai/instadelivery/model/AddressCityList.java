/*
 * Holds a list of cities, each an id and a name, which getSlipper returns with no copy or null
 * check.
 */
package com.baidu.waimai.instadelivery.model;

import java.util.List;

public class AddressCityList {
    private List<City> city_list;

    public class City {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public List<City> getSlipper() {
        return city_list;
    }
}
