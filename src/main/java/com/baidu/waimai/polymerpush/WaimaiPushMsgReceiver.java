/*
 * Receives callbacks from the waimai link channel and hands them to PolymerPushMsgClient, tagging
 * message events with PUSH_SERVICE_WAIMAI ("wm") so later handling knows which channel delivered
 * them. Device-bind results, pass-through messages, notification arrivals and clicks are
 * forwarded. The user-bind, tag-set and bind-state callbacks have empty bodies, and every log line
 * is gated on PolymerPushMsgClient.IS_DEBUG.
 */
package com.baidu.waimai.polymerpush;

import android.content.Context;
import android.util.Log;

import com.baidu.waimai.link.LinkMessageReceiver;
import com.baidu.waimai.polymerpush.http.PushConstant;

import java.util.List;

public class WaimaiPushMsgReceiver extends LinkMessageReceiver {
    private static final String TAG = "WaimaiPushMsgReceiver";
    @Override
    public void onUserBind(Context context, String s) {

    }

    @Override
    public void onTagsSet(Context context, List<String> list) {

    }

    @Override
    public void onPassThroughMessage(Context context, String s, String s1) {
        // Only the second string argument is forwarded as the payload; the first is ignored here
        // and in both notification callbacks.
        PolymerPushMsgClient.onPassThroughMessage(context, s1, PushConstant.PUSH_SERVICE_WAIMAI);
        if (PolymerPushMsgClient.IS_DEBUG) {
            Log.d(TAG, "waimai on pass through msg " + s1);
        }
    }

    @Override
    public void onNotificationArrive(Context context, String s, String s1) {
        PolymerPushMsgClient.onNotificationMessageArrived(context, s1, PushConstant.PUSH_SERVICE_WAIMAI);
        if (PolymerPushMsgClient.IS_DEBUG) {
            Log.d(TAG, "waimai on notification msg arrived " + s1);
        }
    }

    @Override
    public void onNotificationClick(Context context, String s, String s1) {
        PolymerPushMsgClient.onNotificationMessageClicked(context, s1, PushConstant.PUSH_SERVICE_WAIMAI);
        if (PolymerPushMsgClient.IS_DEBUG) {
            Log.d(TAG, "waimai on notification msg clicked " + s1);
        }
    }

    @Override
    public void onDeviceBindState(Context context, boolean b) {

    }

    @Override
    public void onDeviceBind(Context context, String s) {
        // The bind id goes to the waimai-specific entry point rather than a shared method with a
        // channel tag.
        PolymerPushMsgClient.onDeviceBindWaimai(context, s);
        if (PolymerPushMsgClient.IS_DEBUG) {
            Log.d(TAG, "waimai device bind " + s);
        }
    }
}
