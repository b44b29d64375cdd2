/*
 * Holds the phone number and address read from an image, plus the POI entry matched to them, each
 * returned unchanged.
 */
package com.baidu.waimai.instadelivery.model.AddOrder;

/**
 * 功能说明：OCR
 */

public class OcrModel {
    private String phone;
    private String address;

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
    //匹配到的POI信息
    private PoiSugModel.PoiModel poi;

    public PoiSugModel.PoiModel getPoi() {
        return poi;
    }
}
