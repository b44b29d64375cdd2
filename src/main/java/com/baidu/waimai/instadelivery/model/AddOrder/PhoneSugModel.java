package com.baidu.waimai.instadelivery.model.AddOrder;

import java.util.List;

/**
 * Receiver phone suggestions for a typed prefix (getphonesuglist); the list may be null.
 */
public class PhoneSugModel {
    private List<PhoneSugItem> slipper;

    public List<PhoneSugItem> getSlipper() {
        return slipper;
    }

    /**
     * A phone used before, with the POI and address it was sent to.
     */
    public static class PhoneSugItem {
        private String phone;
        private String poi_name;
        private String address;
        private double latitude;
        private double longitude;

        public String getPhone() {
            return phone;
        }

        public String getPoi_name() {
            return poi_name;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
