/*
 * Turns a JSON string into a JSONObject for the caller.
 */
package com.baidu.waimai.logisticslib.web;

import org.json.JSONObject;

public interface JsonResultProvider {
    JSONObject buildJson(String jsonStr);
}
