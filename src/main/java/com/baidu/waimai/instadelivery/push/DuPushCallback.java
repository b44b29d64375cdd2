/*
 * Receives the polymer push client's results and records them in the shared static flags of
 * DuPushMsgClient. When the device bind completes, it makes any user bind or tag set still
 * missing, because those calls need a bound device. The user-bind and tag callbacks only mark
 * their step as done.
 */
package com.baidu.waimai.instadelivery.push;

import android.content.Context;
import android.util.Log;

import com.baidu.waimai.polymerpush.PolymerPushMsgCallback;
import com.baidu.waimai.polymerpush.PolymerPushMsgClient;

import java.util.List;

final class DuPushCallback implements PolymerPushMsgCallback {
    @Override
    public final void onDeviceBind(Context context, String s) {
        DuPushMsgClient.isDeviceBound = true;
        Log.e("test", "callback device bind " + s);
        if (!DuPushMsgClient.isUserBound) {
            PolymerPushMsgClient.bindUser(context, "1006", DuPushMsgClient.userId);
        }
        if (!DuPushMsgClient.isTagSet) {
            PolymerPushMsgClient.setTag(context, "1006", DuPushMsgClient.tags);
        }
    }

    @Override
    public final void onUserBind(Context context, String s) {
        DuPushMsgClient.isUserBound = true;
        Log.e("test", "callback on user bind");

    }

    @Override
    public final void onTagsSet(Context context, List<String> list) {
        DuPushMsgClient.isTagSet = true;
        Log.e("test", "callback on tags set");
    }
}
