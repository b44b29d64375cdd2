package com.baidu.lbs.comwmlib.net;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters: text values and files. toString gives the text values as
 * key=value pairs joined by '&', unencoded (the form that callers sign).
 */
public class RequestParams {
    protected final Map<String, String> urlParams = new LinkedHashMap<String, String>();
    protected final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    public RequestParams() {
    }

    /**
     * A null key or value is skipped.
     */
    public RequestParams put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
        return this;
    }

    public RequestParams put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public RequestParams put(String key, File file) {
        if (key != null && file != null) {
            fileParams.put(key, file);
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
