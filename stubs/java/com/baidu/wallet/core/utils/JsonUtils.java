// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.JsonUtils: JSON text to an object (Gson).
package com.baidu.wallet.core.utils;

import com.google.gson.Gson;

import org.json.JSONException;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) throws JSONException {
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            throw new JSONException(String.valueOf(e.getMessage()));
        }
    }
}
