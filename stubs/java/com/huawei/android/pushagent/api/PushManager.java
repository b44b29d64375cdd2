package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.huawei.android.pushagent.PushReceiver;

/**
 * Stand-in for the Huawei push agent's client: requestToken reports a token for this app and
 * device to the app's PushEventReceiver, as the agent does once registered; deregisterToken
 * forgets it.
 */
public final class PushManager {

    private static String sToken;

    private PushManager() {
    }

    public static void requestToken(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        sToken = Integer.toHexString((context.getPackageName() + "/" + device).hashCode()) + "hw";
        Intent intent = new Intent(PushReceiver.ACTION_REGISTRATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("device_token", sToken);
        context.sendBroadcast(intent);
    }

    public static void deregisterToken(Context context, String token) {
        if (token != null && token.equals(sToken)) {
            sToken = null;
        }
    }
}
