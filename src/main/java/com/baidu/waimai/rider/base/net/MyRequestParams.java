package com.baidu.waimai.rider.base.net;

import com.baidu.lbs.comwmlib.net.RequestParams;

import java.util.Map;

/**
 * The app's request parameters; getSortParams gives the text values as "key=value" entries, the
 * form the request signature is computed from.
 */
public class MyRequestParams extends RequestParams {

    public String[] getSortParams() {
        String[] pairs = new String[urlParams.size()];
        int i = 0;
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            pairs[i++] = e.getKey() + "=" + e.getValue();
        }
        return pairs;
    }
}
