/*
 * Handler callback that keeps each polling entry repeating. A message whose what equals an entry's
 * index posts itself again after that entry's delay in seconds. It then notifies the bridge with
 * the entry's callback name, 1 and an empty JSON object.
 */
package com.baidu.waimai.logisticslib.web;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

final class PollingHandlerCallback implements Handler.Callback {
    final PollingManager manager;
    PollingHandlerCallback(PollingManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (manager.pollingModels != null && manager.pollingModels.size() > 0) {
            for (int i = 0; i < manager.pollingModels.size(); i++) {
                if (msg.what == manager.pollingModels.get(i).getIndex()) {
                    Log.d("polling", msg + "");
                    // Posting again before notifying keeps the cycle going; once stopPolling
                    // removes an entry, no later message matches it and its chain ends.
                    manager.handler.sendEmptyMessageDelayed(msg.what, manager.pollingModels.get(i).getDelayMillis() * 1000L);
                    manager.listener.notifyBridge(manager.pollingModels.get(i).getCallBaskName(), 1, new JSONObject());
                }
            }
        }
        // Returning false lets the Handler run its own handleMessage after this one.
        return false;
    }
}
