/*
 * Wraps a CityModel with flags that tell a city list what kind of row it is: a header, a footer or
 * the current city. All four values come in through the constructor, since there are no setters.
 */
package com.baidu.waimai.instadelivery.model;

public class CityAdapterModel {
    CityModel data;
    boolean isHeader;
    boolean isFooter;
    boolean isCurrentCity;

    public CityModel getData() {
        return data;
    }

    public CityAdapterModel(CityModel data, boolean isHeader, boolean isFooter, boolean isCurrentCity) {
        this.data = data;
        this.isHeader = isHeader;
        this.isFooter = isFooter;
        this.isCurrentCity = isCurrentCity;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public boolean isCurrentCity() {
        return isCurrentCity;
    }
}
