/*
 * Starts push registration for one user and holds the registration state it shares with
 * DuPushCallback. start stores the user id. If the device is not bound yet, it only binds the
 * device and leaves the user bind and tag set to the callback. Once the device is bound, start
 * makes those calls itself for any step not yet confirmed.
 */
package com.baidu.waimai.instadelivery.push;

import android.content.Context;

import com.baidu.waimai.polymerpush.PolymerPushMsgCallback;
import com.baidu.waimai.polymerpush.PolymerPushMsgClient;
import com.baidu.waimai.rider.base.ui.helper.LogRecorder;

import java.util.List;

public final class DuPushMsgClient {
    static boolean isDeviceBound = false;
    static String userId = "";
    static boolean isUserBound = false;
    static boolean isTagSet = false;
    static List<String> tags = null;
    private static PolymerPushMsgCallback callback = new DuPushCallback();

    public static void start(Context context, String str) {
        PolymerPushMsgClient.IS_DEBUG = true;
        userId = str;
        tags = null;
        // Skipped once a device bind has been confirmed, so repeated start calls do not register
        // the device again.
        if (!isDeviceBound) {
            PolymerPushMsgClient.bindDevice(context, "1006", "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY", callback);
        }
        // The flags are only set to true in the shown code, so after a confirmed user bind, a
        // later start with another id makes no new bind.
        if (isDeviceBound && !isUserBound) {
            PolymerPushMsgClient.bindUser(context, "1006", userId);
        }
        if (isDeviceBound && !isTagSet) {
            PolymerPushMsgClient.setTag(context, "1006", tags);
        }
        LogRecorder.getInstance().record("DuPushMsgClient", "bindDevice()", "bind");
    }
}
