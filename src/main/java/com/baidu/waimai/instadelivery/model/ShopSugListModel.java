/*
 * Holds shop suggestions and map suggestions as two lists in package-private fields, each returned
 * as stored.
 */
package com.baidu.waimai.instadelivery.model;

import java.util.List;

public class ShopSugListModel {
    List<ShopListInMapModel> shop_sug_list;
    List<MapSugListModel> map_sug_list;

    public List<ShopListInMapModel> getShop_sug_list() {
        return shop_sug_list;
    }

    public List<MapSugListModel> getMap_sug_list() {
        return map_sug_list;
    }
}
