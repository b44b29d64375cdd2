/*
 * Value object for one polling step, holding a count, a listener name, a callback name and a delay
 * in milliseconds. The constructor sets all four and the getters return them unchanged. The fields
 * are package-private, so other classes in this package can still write them directly.
 */
package com.baidu.waimai.logisticslib.web.model;

public class WebSdkPollingModel {
    int index;//第几次
    String listenerName;//listnerName
    String callBaskName;//回调name  callBaskName
    long delayMillis;//时间间隔   delayMillis
    public WebSdkPollingModel(int index, String listenerName, String callBaskName, long delayMillis){
        this.index = index;
        this.listenerName = listenerName;
        this.callBaskName = callBaskName;
        this.delayMillis = delayMillis;
    }

    public int getIndex() {
        return index;
    }

    public String getListenerName() {
        return listenerName;
    }

    public String getCallBaskName() {
        return callBaskName;
    }

    public long getDelayMillis() {
        return delayMillis;
    }
}
