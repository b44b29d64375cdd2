/*
 * Receives Huawei push agent callbacks and forwards them to the static handlers of
 * PolymerPushMsgClient, tagging messages with the source "hw". The token goes straight to device
 * binding. Pass-through payloads and the extras of notification open or button-click events are
 * first unwrapped by getRealPushMsg. Debug logging is gated on PolymerPushMsgClient.IS_DEBUG.
 */
package com.baidu.waimai.polymerpush;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 华为push receiver class
 *
 */
public class HwPushMsgReceiver extends PushEventReceiver {

    private static final String TAG = "HwPushMsgReceiver";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        if (PolymerPushMsgClient.IS_DEBUG) {
            Log.d(TAG, "huawei token " + token);
        }
        PolymerPushMsgClient.onDeviceBindHw(context, token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        String responseString = "";
        // If UTF-8 decoding fails, responseString stays empty, so getRealPushMsg yields "" and an
        // empty message is still forwarded.
        try {
            responseString = new String(msg, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (PolymerPushMsgClient.IS_DEBUG) {
            Log.d(TAG, "huawei msg " + responseString);
        }
        String msgContent = getRealPushMsg(responseString);
        PolymerPushMsgClient.onPassThroughMessage(context, msgContent, "hw");
        if (PolymerPushMsgClient.IS_DEBUG) {
            Log.d(TAG, "huawei msg real" + msgContent);
        }
        return false;
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        if (PolymerPushMsgClient.IS_DEBUG) {
            Log.d(TAG, "huawei event " + event);
        }
        // Only notification-opened and button-click events that carry non-null extras are
        // forwarded; any other event is only logged.
        if ((PushReceiver.Event.NOTIFICATION_OPENED.equals(event)
                || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event))
                && extras != null) {
            String msgContent = getRealPushMsg(extras.getString("pushMsg"));
            PolymerPushMsgClient.onNotificationMessageClicked(context, msgContent, "hw");
            if (PolymerPushMsgClient.IS_DEBUG) {
                Log.d(TAG, "huawei event msg real" + msgContent);
            }
        }
    }

    /**
     * Expects a JSON array whose first element holds a "data" object, so [{"data":{"k":1}}] yields
     * {"k":1}; an empty array, a missing key or malformed input is caught and yields "".
     */
    private String getRealPushMsg(String responseString) {
        String msgContent = "";
        try {
            JSONArray array = new JSONArray(responseString);
            JSONObject jsonObject = array.getJSONObject(0).getJSONObject("data");
            if (jsonObject != null) {
                msgContent = jsonObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgContent;
    }
}
