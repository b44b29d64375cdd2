package com.baidu.waimai.instadelivery.model;

/**
 * One city of the city panel: id and name from the server, and the pinyin letters the panel
 * fills in to sort and index it.
 */
public class CityModel {
    private String id;
    private String name;
    private String allAlpha;
    private String firstAlpha;

    public CityModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAllAlpha() {
        return allAlpha;
    }

    public void setAllAlpha(String allAlpha) {
        this.allAlpha = allAlpha;
    }

    public String getFirstAlpha() {
        return firstAlpha;
    }

    public void setFirstAlpha(String firstAlpha) {
        this.firstAlpha = firstAlpha;
    }
}
