/*
 * Wraps one row of a receive-address suggestion list, filling the fields inherited from
 * BaseAddressModel plus its own history model.
 */
package com.baidu.waimai.instadelivery.model;

public class ReceiveAddress extends BaseAddressModel {
    HistorySugListModel mHistorySugListModel;

    /**
     * Builds a suggestion row holding a history model and a map model; isheader and isFooter are
     * always false here.
     */
    public ReceiveAddress(HistorySugListModel model, MapSugListModel sugListModel, boolean isMapSug, String cityId, String cityName) {
        mHistorySugListModel = model;
        mMapSugListModel = sugListModel;
        this.isMapSug = isMapSug;
        this.isheader = false;
        this.isFooter = false;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    /**
     * Builds a row with no suggestion models; only isheader comes from the caller, and isFooter is
     * still false.
     */
    public ReceiveAddress(boolean isheader, boolean isMapSug, String cityId, String cityName) {
        mHistorySugListModel = null;
        mMapSugListModel = null;
        this.isMapSug = isMapSug;
        this.isheader = isheader;
        this.isFooter = false;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public HistorySugListModel getHistorySugListModel() {
        return mHistorySugListModel;
    }
}
