/*
 * List of nearby shops; reading the list marks each shop as a history entry.
 */
package com.baidu.waimai.instadelivery.model;

import java.util.List;

/**
 * 附近商家列表
 */
public class NearShopListModel {
    private List<ShopListInMapModel> shop_list;

    public List<ShopListInMapModel> getShop_list() {
        // Each call sets the flag again on every item; null or empty lists are returned unchanged.
        if (shop_list != null && shop_list.size() > 0){
            for (ShopListInMapModel temp : shop_list) {
                temp.setIsHistory(true);
            }
        }
        return shop_list;
    }
}
