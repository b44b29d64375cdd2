package com.baidu.waimai.link.net;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * link's request parameters: comwmlib's RequestParams, plus a list value (sent as its JSON text)
 * and the text values as a map for NetworkUtil.getQueryUrl.
 */
public class RequestParams extends com.baidu.lbs.comwmlib.net.RequestParams {

    /**
     * A null list is skipped, as a null value is.
     */
    public RequestParams put(String key, List<String> value) {
        if (value != null) {
            put(key, new Gson().toJson(value));
        }
        return this;
    }

    public HashMap<String, String> getUrlParams() {
        return new HashMap<String, String>(urlParams);
    }
}
