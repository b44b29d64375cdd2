/*
 * Carries one text value, pricelist, returned as stored.
 */
package com.baidu.waimai.instadelivery.model;

public class UrlMap {

    private String pricelist;

    public String getPricelist() {
        return pricelist;
    }
}
