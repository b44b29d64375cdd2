package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for the Xiaomi push SDK's client (the vendor's push service is not rebuilt). registerPush
 * reports a reg id for this app and device to the app's PushMessageReceiver, as the SDK does once
 * its service has registered; unregisterPush forgets it.
 */
public final class MiPushClient {

    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "command";
    static final String EXTRA_ARGUMENTS = "arguments";
    static final String EXTRA_RESULT_CODE = "resultCode";

    private static String sRegId;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        sRegId = Integer.toHexString((appId + "/" + appKey + "/" + device).hashCode()) + Integer.toHexString(context.getPackageName().hashCode());
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COMMAND, "register");
        intent.putStringArrayListExtra(EXTRA_ARGUMENTS, new ArrayList<String>(Collections.singletonList(sRegId)));
        intent.putExtra(EXTRA_RESULT_CODE, 0L);
        context.sendBroadcast(intent);
    }

    public static void unregisterPush(Context context) {
        sRegId = null;
    }
}
