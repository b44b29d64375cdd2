/*
 * Holds the positions of the shop, the user and the knight, each as a Location with longitude and
 * latitude doubles.
 */
package com.baidu.waimai.instadelivery.model;

public class RiderLocationModel {

    private Location shop;
    private Location user;
    private Location knight;

    public Location getShop() {
        return shop;
    }

    public Location getUser() {
        return user;
    }

    public Location getKnight() {
        return knight;
    }

    public class Location {

        private double longitude;
        private double latitude;

        /**
         * getLng returns longitude and getLat returns latitude; unset values read as 0.0.
         */
        public double getLng() {
            return longitude;
        }

        public double getLat() {
            return latitude;
        }
    }
}
