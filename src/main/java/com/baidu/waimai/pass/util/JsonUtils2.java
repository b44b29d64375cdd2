package com.baidu.waimai.pass.util;

import org.json.JSONObject;

public final class JsonUtils2 {

    /**
     * The value of one top-level field as text: a string as it is, an object or array as its JSON.
     * Null when the text is no JSON object or the field is absent or null.
     */
    public static String getField(String json, String key) {
        try {
            Object value = new JSONObject(json).opt(key);
            return value == null || value == JSONObject.NULL ? null : value.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
