package com.baidu.waimai.logisticslib.web.model;

import java.net.URLDecoder;

/**
 * Carries one web SDK call as an action name, a URL-encoded parameter string and a callback name,
 * each set once by the constructor.
 */
public class WebWebsdkModel {

    @SuppressWarnings("CanBeFinal")
    private String mAction;
    @SuppressWarnings("CanBeFinal")
    private String mParams;
    @SuppressWarnings("CanBeFinal")
    private String mCallback;

    public WebWebsdkModel(String action, String params, String callback) {
        mAction = action;
        mParams = params;
        mCallback = callback;
    }

    public String getmAction() {
        return mAction;
    }

    /**
     * Decodes on every call instead of once. A null mParams yields an empty string, and the
     * one-argument URLDecoder.decode uses the platform default charset.
     */
    public String getmParams() {
        return URLDecoder.decode(mParams != null ? mParams.toString() : "");
    }

    public String getmCallback() {
        return mCallback;
    }

}
