package com.baidu.waimai.logisticslib.web.model;

/**
 * Pairs a page name with a URL, both fixed by the constructor and read through getters.
 */
public class WebWebviewModel {

    private String mPageName;

    private String mUrl;

    public WebWebviewModel(String pageName,String url) {
        mPageName = pageName;
        mUrl = url;
    }

    public String getmPageName() {
        return mPageName;
    }

    public String getmUrl() {
        return mUrl;
    }

}
