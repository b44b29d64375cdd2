/*
 * Lets a caller hand over a single StringCallback that receives string results.
 */
package com.baidu.waimai.logisticslib.web;

public interface CallbackRegistrar {
    void setCallback(StringCallback callback);
}
