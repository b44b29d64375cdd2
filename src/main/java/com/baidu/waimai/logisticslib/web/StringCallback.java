/*
 * Single-method callback that receives one string result.
 */
package com.baidu.waimai.logisticslib.web;

public interface StringCallback {
    void onResult(String result);
}
