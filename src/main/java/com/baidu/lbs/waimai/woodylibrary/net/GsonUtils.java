/*
 * Converts between JSON text and objects with a new Gson instance per call and swallows failures,
 * so callers get null or an empty string instead of an exception.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import com.google.gson.Gson;

public final class GsonUtils<T> {
    /**
     * 将Json文本转换成object对象
     *
     * @param json
     * @param calss
     * @return 转换后的对象，失败时为null
     */
    public static Object fromJson2(String json, Class calss) {
        Object object = null;

        if (null == json) {
            return object;
        }

        try {
            // Malformed text or a type mismatch throws inside Gson; the catch prints the exception
            // and object stays null.
            object = new Gson().fromJson(json, calss);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * 将对象转成成Json文本
     *
     * @param object
     * @return Json文本，失败时为空字符串
     */
    public static String toJson2(Object object) {
        // An empty string, not null, signals a null input or a serialization failure.
        String json = "";

        if (null == object) {
            return json;
        }

        try {
            json = new Gson().toJson(object);
            if (null == json) {
                json = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }
}
