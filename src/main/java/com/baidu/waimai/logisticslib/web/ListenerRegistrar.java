/*
 * Lets a caller install one EventListener that receives named events.
 */
package com.baidu.waimai.logisticslib.web;

public interface ListenerRegistrar {
    void setEventListener(EventListener listener);
}
