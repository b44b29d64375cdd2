/*
 * Forwards Observable updates to a JsBridge: each update takes the "observerData" string out of
 * the map argument and notifies the bridge under the key fixed at construction.
 */
package com.baidu.waimai.logisticslib.web;

import com.baidu.waimai.webview.JsBridge;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

final class DataObserver implements Observer {
    final PageObserverManager owner;
    final JsBridge listener;
    final String dataKey;
    DataObserver(PageObserverManager owner, JsBridge listener, String dataKey) {
        this.owner = owner;
        this.listener = listener;
        this.dataKey = dataKey;
    }

    @Override
    public final void update(Observable o, Object arg) {
        // The argument must be a Map whose "observerData" value is a String, or null; any other
        // type throws ClassCastException.
        listener.notifyWithoutParse(dataKey, (String) ((Map)arg).get("observerData"));
    }
}
