/*
 * Receives one named event, passed as a plain string.
 */
package com.baidu.waimai.logisticslib.web;

public interface EventListener {
    void onEvent(String eventName);
}
