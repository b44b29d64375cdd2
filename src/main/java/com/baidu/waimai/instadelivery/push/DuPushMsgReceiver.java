/*
 * Handles messages from the polymer push SDK. Each payload goes through parsePushModel, which
 * builds a PushModel from the apns.ext field. A pass-through message may play the model's sound
 * and post a system notification that opens the model's URL, and is then logged. An arrived
 * notification message only plays the sound, and a clicked one is only logged.
 */
package com.baidu.waimai.instadelivery.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.instadelivery.map.SoundPlayer;
import com.baidu.waimai.instadelivery.map.UriRouter;
import com.baidu.waimai.instadelivery.model.PushModel;
import com.baidu.waimai.polymerpush.PolymerPushMsgReceiver;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.ui.helper.LogRecorder;
import com.baidu.waimai.rider.base.helper.ServerClock;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.LogUtils;

import org.json.JSONObject;

public class DuPushMsgReceiver extends PolymerPushMsgReceiver {

    @Override
    public void onPassThroughMessage(Context context, String s, String s1) {
        LogRecorder.getInstance().record("DuPushMsgReceiver", "onPassThroughMessage()", "new push=" + s);
        PushModel pushModel = parsePushModel(s);
        String alert_title;
        String content;
        // A null model covers both empty input and any payload parsePushModel could not read; it
        // is recorded with the raw text and nothing else happens.
        if (pushModel == null) {
            LogRecorder.getInstance().record("DuPushMsgReceiver", "onPassThroughMessage()", "push is null=" + s);
            return;
        } else {
            // The sound plays whenever android_raw is non-empty, whether or not a notification is
            // shown below.
            if (!TextUtils.isEmpty(pushModel.getAndroid_raw())) {
                SoundPlayer.getInstance().playSound(pushModel.getAndroid_raw());
            }

            // A notification is built only for non-empty content, so a model carrying only a sound
            // plays it without showing anything.
            if (!TextUtils.isEmpty(pushModel.getContent()) && pushModel != null) {
                Context context1 = BaiduRiderApplication.getInstance();
                String t = pushModel.getUrl();
                // UriRouter picks the target from the model's url; when it returns null no
                // notification is posted, but the log calls below still run.
                Intent intent1 = UriRouter.buildIntent(t, context1);
                if (null != intent1) {
                    PendingIntent contentIntent;
                    // The intent is started from the application context rather than an activity,
                    // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("key_wm_msg", "zhangsan");
                    intent1.setData(Uri.parse(""));

                    // Request code 0 with FLAG_UPDATE_CURRENT makes pushes that route to the same
                    // screen share one PendingIntent, whose extras are replaced by the newest
                    // intent's.
                    contentIntent = PendingIntent.getActivity(context1, 0,
                            intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                    int iconRes = context1.getApplicationInfo().icon;
                    alert_title = pushModel.getAlert_title();
                    content = pushModel.getContent();
                    // This plain Notification only carries icon, time and defaults into the
                    // Builder below; its flags value is not passed on, and auto-cancel comes from
                    // setAutoCancel instead.
                    Notification notification = new Notification();
                    notification.icon = iconRes;
                    notification.when = System.currentTimeMillis();
                    notification.defaults |= Notification.DEFAULT_LIGHTS;
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification = new Notification.Builder(context1).setSmallIcon(notification.icon)
                            .setWhen(notification.when).setDefaults(notification.defaults).setAutoCancel(true)
                            .setContentTitle(alert_title).setContentText(content).setContentIntent(contentIntent).build();
                    NotificationManager notiManager = (NotificationManager) context1.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The notification id is always 0, so each new push replaces the previous
                    // notification instead of stacking.
                    notiManager.notify(0, notification);
                }
            }
            // Both log calls run for every parsed model, whether or not a sound or notification
            // came first.
            LogUtils.d("zb", "推送" + AppUtils.toJson(pushModel).toString());
            LogRecorder.getInstance().record("DuPushMsgReceiver", "refreshNoticeWhenPush()", "messageType=" +
                    pushModel.getType() + " bid=" + pushModel.getOrderId() + "  id=" + pushModel.getId() + " serverTime=" + ServerClock.getInstance().getServerTime() / 1000);
        }
    }


    @Override
    public void onNotificationMessageArrived(Context context, String s, String s1) {
        Log.e("DuPushMsgReceiver", s1 + " callback notification arrive msg " + s);
        // Only the sound is handled here; a payload that does not parse is dropped after the log
        // line above.
        PushModel pushModel = parsePushModel(s);
        if (null != pushModel) {
            if (!TextUtils.isEmpty(pushModel.getAndroid_raw())) {
                SoundPlayer.getInstance().playSound(pushModel.getAndroid_raw());
            }
        }

    }

    @Override
    public void onNotificationMessageClicked(Context context, String s, String s1) {
        Log.e("DuPushMsgReceiver", s1 + " callback notification click msg " + s);
    }

    /**
     * Expects a JSON object whose apns object holds an ext string with the model's own JSON, e.g.
     * {"apns":{"ext":"{...}"}}; that ext text goes to AppUtils.fromJson to build the PushModel.
     */
    private static PushModel parsePushModel(String content) {
        PushModel pushModel = null;
        // Empty input returns null without any parsing.
        if (AppUtils.isEmptyText(content)) {
            return pushModel;
        }
        try {
            JSONObject jSONObject = new JSONObject(content);
            JSONObject apns = jSONObject.getJSONObject("apns");
            String ext = apns.getString("ext");
            pushModel = (PushModel) AppUtils.fromJson(ext, PushModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushModel;
    }
}
