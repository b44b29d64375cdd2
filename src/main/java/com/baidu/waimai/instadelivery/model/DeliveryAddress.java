/*
 * Address-list row that extends BaseAddressModel with a shop model; its constructor fills every
 * inherited field.
 */
package com.baidu.waimai.instadelivery.model;

public class DeliveryAddress extends BaseAddressModel {
    ShopListInMapModel mShopListInMapModel;

    /**
     * Argument order differs from field order, and the three booleans sit next to each other, so
     * swapping isheader, isMapSug and isFooter still compiles.
     */
    public DeliveryAddress(ShopListInMapModel shopListInMapModel, MapSugListModel MapSugListModel, String cityId, String cityName, boolean isheader,
                           boolean isMapSug, boolean isFooter) {
        this.mShopListInMapModel = shopListInMapModel;
        this.mMapSugListModel = MapSugListModel;
        this.isheader = isheader;
        this.isMapSug = isMapSug;
        this.isFooter = isFooter;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public ShopListInMapModel getShopListInMapModel() {
        return mShopListInMapModel;
    }
}
