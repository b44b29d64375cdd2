package com.baidu.waimai.link.util;

import org.json.JSONObject;

/**
 * Reading single values out of JSON text.
 */
public final class JSONUtil {

    private JSONUtil() {
    }

    /**
     * The value under key in the JSON object text json, as text (an object or array as its JSON
     * text). "" when json is empty or not an object, or the key is absent or null.
     */
    public static String extractValue(String json, String key) {
        if (json == null || json.length() == 0 || key == null) {
            return "";
        }
        try {
            Object value = new JSONObject(json).opt(key);
            return value == null || value == JSONObject.NULL ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
