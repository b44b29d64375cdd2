/*
 * Read-only holder for a timeline share: a title text, a large image URL and a share type, all
 * strings exposed only through getters.
 */
package com.baidu.waimai.logisticslib.web.model;

public class TimeLineShare {
    //文案
    private String title;
    //图片url
    private String bigImageUrl;
    //分享类型
    private String shareType;

    public String getTitle() {
        return title;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public String getShareType() {
        return shareType;
    }
}
