package com.baidu.waimai.instadelivery.model.AddOrder;

import java.util.List;

/**
 * POI suggestions for a typed address (getsuglist); the list may be null.
 */
public class PoiSugModel {
    private List<PoiModel> slipper;

    public List<PoiModel> getSlipper() {
        return slipper;
    }

    /**
     * One POI: name, address and coordinates.
     */
    public static class PoiModel {
        private String poi_name;
        private String address;
        private String latitude;
        private String longitude;

        public String getPoiName() {
            return poi_name;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
