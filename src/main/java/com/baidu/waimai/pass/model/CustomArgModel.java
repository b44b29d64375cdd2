/*
 * Holds one custom key and value pair, read through two getters.
 */
package com.baidu.waimai.pass.model;

/**
 * 自定义参数：随请求作为查询参数发送
 */
public class CustomArgModel {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
