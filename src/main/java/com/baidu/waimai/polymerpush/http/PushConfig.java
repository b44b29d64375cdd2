/*
 * Holds the list of push channels named by the backend configuration.
 */
package com.baidu.waimai.polymerpush.http;

import java.util.List;

public class PushConfig {
    /**
     * 推送的通道
     */
    public List<String> push_service;
}
