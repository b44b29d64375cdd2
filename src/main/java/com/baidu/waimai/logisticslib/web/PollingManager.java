/*
 * Runs repeating timers keyed by observer name on a Handler, and PollingHandlerCallback reports
 * each tick to the JsBridge. startPolling registers a model with a fresh index, which serves as
 * the message code, and posts its first tick; the callback posts each following tick. stopPolling
 * removes one model and its pending message. stopAll clears every pending message but keeps the
 * models.
 */
package com.baidu.waimai.logisticslib.web;

import android.os.Handler;

import com.baidu.waimai.logisticslib.web.model.WebSdkPollingModel;
import com.baidu.waimai.webview.JsBridge;

import java.util.ArrayList;
import java.util.List;

public final class PollingManager {
    /**
     * Indices only grow, so no two models registered by one manager share a message code.
     */
    int nextIndex = 0;
    List<WebSdkPollingModel> pollingModels = new ArrayList();
    /**
     * The Handler binds to the constructing thread's Looper, so the manager must be created on a
     * thread that has one, such as the main thread.
     */
    final Handler handler = new Handler(new PollingHandlerCallback(this));
    JsBridge listener;

    public PollingManager(JsBridge jsBridge) {
        listener = jsBridge;
    }

    public final void startPolling(String observerKey, long delaySeconds, String callBaskName) {
        if (pollingModels != null) {
            boolean isRegister = false;
            for (int i = 0; i < pollingModels.size(); i++) {
                // A key that is already registered is ignored, even if the delay or callback name
                // differs.
                if (observerKey.equals(pollingModels.get(i).getListenerName())){
                    isRegister = true;
                    break;
                }
            }
            if(!isRegister){
                WebSdkPollingModel pollingModel = new WebSdkPollingModel(nextIndex,observerKey, callBaskName, delaySeconds);
                pollingModels.add(pollingModel);
                // Example: with nextIndex 0 and delaySeconds 5, message 0 fires after 5000 ms.
                handler.sendEmptyMessageDelayed(nextIndex, delaySeconds * 1000);
                nextIndex++;
            }
        }
    }

    public final void stopPolling(String observerKey) {
        if (pollingModels != null) {
            for (int i = 0; i < pollingModels.size(); i++) {
                if (observerKey.equals(pollingModels.get(i).getListenerName())){
                    int removeIndex = pollingModels.get(i).getIndex();
                    // Removing the model before the message means a tick already in progress
                    // cannot match it again.
                    pollingModels.remove(pollingModels.get(i));
                    handler.removeMessages(removeIndex);
                    break;
                }
            }
        }
    }

    public final void stopAll(){
        // The models stay in the list, so startPolling ignores those keys until stopPolling
        // removes them.
        handler.removeCallbacksAndMessages(null);
    }
}
