/*
 * Row data for an address list: flags marking a row as a header, a map suggestion or a footer,
 * plus a city id and name and a suggestion model.
 */
package com.baidu.waimai.instadelivery.model;

public class BaseAddressModel {
    /**
     * Package-private with no setters; DeliveryAddress assigns them in its constructor.
     */
    boolean isheader;
    boolean isMapSug;
    boolean isFooter;
    String cityId;
    String cityName;
    MapSugListModel mMapSugListModel;

    public MapSugListModel getMapSugListModel() {
        return mMapSugListModel;
    }

    public boolean isheader() {
        return isheader;
    }

    public boolean isMapSug() {
        return isMapSug;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public boolean isFooter() {
        return isFooter;
    }
}
