/*
 * Reads one top-level field of a JSON object and returns it as text, using org.json's toString for
 * nested objects or arrays.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提取JSON文本的域段名称和对应值
 *
 */
public final class JsonFieldExtractor {
    /**
     * 根据指定字段名提取数据段
     *
     * @param jsonString
     * @param fieldName
     * @return 字段值，不存在或解析失败时为空字符串
     */
    public static String extractField(String jsonString, String fieldName) {
        String field = "";
        if (null == jsonString) {
            return field;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // opt gives null for a missing key, which leaves the empty string; a JSON null value
            // is JSONObject.NULL, whose toString is "null"; text that is not a JSON object throws
            // JSONException.
            Object dataField = jsonObject.opt(fieldName);
            if (null != dataField) {
                field = dataField.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return field;
    }
}
