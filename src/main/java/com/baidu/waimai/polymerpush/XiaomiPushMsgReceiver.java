/*
 * Receives Xiaomi push SDK callbacks and routes them into PolymerPushMsgClient under
 * PUSH_SERVICE_XIAOMI ("mi"), mirroring the waimai receiver. A successful "register" result yields
 * the registration id, which is stored and reported as the device bind. Each message callback
 * ignores a null message and forwards only the message content, while the debug log prints the
 * whole message.
 */
package com.baidu.waimai.polymerpush;

import android.content.Context;
import android.util.Log;

import com.baidu.waimai.polymerpush.http.PushConstant;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米系统push 消息处理的广播
 */
public class XiaomiPushMsgReceiver extends PushMessageReceiver {
    private static final String TAG = "XiaomiPushMsgReceiver";
    /**
     * Holds the last successful registration id; it starts as an empty string and is never
     * cleared.
     */
    private String mRegId = "";


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        if (message != null) {
            String cmdType = message.getCommand();
            if ("register".equals(cmdType)) {
                List<String> args = message.getCommandArguments();
                // The registration id is the first command argument; a null or empty argument list
                // gives null.
                String cmdArg1 = ((args != null && args.size() > 0) ? args.get(0) : null);
                // A result code of 0 is treated as success; only then is the id stored and
                // forwarded. On failure mRegId keeps its earlier value, which the debug log below
                // then prints.
                if (message.getResultCode() == 0L) {
                    mRegId = cmdArg1;
                    PolymerPushMsgClient.onDeviceBindXiaomi(context, mRegId);
                }
                if (PolymerPushMsgClient.IS_DEBUG) {
                    Log.d(TAG, "xiaomi regid " + mRegId);
                }
            }
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        if (message != null) {
            // Only getContent() is passed on, so any other fields of the message are dropped here.
            PolymerPushMsgClient.onPassThroughMessage(context, message.getContent(), PushConstant.PUSH_SERVICE_XIAOMI);
            if (PolymerPushMsgClient.IS_DEBUG) {
                Log.d(TAG, "xiaomi pass through msg " + message.toString());
            }
        }
    }


    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        if (message != null) {
            PolymerPushMsgClient.onNotificationMessageArrived(context, message.getContent(), PushConstant.PUSH_SERVICE_XIAOMI);
            if (PolymerPushMsgClient.IS_DEBUG) {
                Log.d(TAG, "xiaomi notification msg arrived " + message.toString());
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        if (message != null) {
            PolymerPushMsgClient.onNotificationMessageClicked(context, message.getContent(), PushConstant.PUSH_SERVICE_XIAOMI);
            if (PolymerPushMsgClient.IS_DEBUG) {
                Log.d(TAG, "xiaomi notification msg clicked " + message.toString());
            }
        }
    }

}
