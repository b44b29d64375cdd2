/*
 * Maps RECEIVE_MESSAGE broadcasts to callbacks: any command reaches onReceiveRegisterResult,
 * unlike the SDK, which sends other commands to onCommandResult; messages go by their kind extra.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Xiaomi push SDK's receiver base: the SDK's RECEIVE_MESSAGE broadcasts (command
 * results, pass-through messages, notifications arrived/clicked) reach the overridden methods.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_KIND = "kind";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MiPushClient.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        if (intent.hasExtra(MiPushClient.EXTRA_COMMAND)) {
            onReceiveRegisterResult(context, new MiPushCommandMessage(intent.getStringExtra(MiPushClient.EXTRA_COMMAND),
                    intent.getStringArrayListExtra(MiPushClient.EXTRA_ARGUMENTS),
                    intent.getLongExtra(MiPushClient.EXTRA_RESULT_CODE, -1L)));
            return;
        }
        MiPushMessage message = new MiPushMessage(intent.getStringExtra(EXTRA_MESSAGE));
        String kind = intent.getStringExtra(EXTRA_KIND);
        if ("arrived".equals(kind)) {
            onNotificationMessageArrived(context, message);
        } else if ("clicked".equals(kind)) {
            onNotificationMessageClicked(context, message);
        } else {
            onReceivePassThroughMessage(context, message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
