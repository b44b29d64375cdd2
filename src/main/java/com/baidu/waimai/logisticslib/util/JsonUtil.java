/*
 * Parses JSON into the given reflective type with one shared Gson; a parse error is printed and
 * yields null, so callers must null-check.
 */
package com.baidu.waimai.logisticslib.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtil {

    private static final Gson gson = new Gson();

    public static Object fromJson(String json, Type type) {
        Object obj = null;
        try {
            obj = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
