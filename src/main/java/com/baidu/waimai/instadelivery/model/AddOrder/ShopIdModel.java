/*
 * Carries a shop id with its create_place value, both returned unchanged.
 */
package com.baidu.waimai.instadelivery.model.AddOrder;

/**
 * 功能说明：wl_shop_id model
 */
public class ShopIdModel {
    private String wl_shop_id;
    private String create_place;

    public String getCreate_place() {
        return create_place;
    }

    public String getWl_shop_id() {
        return wl_shop_id;
    }
}
