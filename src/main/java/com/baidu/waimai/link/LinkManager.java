/*
 * The static entry point through which the app drives the link push service. Most calls build an
 * intent for HostService, start that service, and leave the work to it. The intents carry the app
 * id and channel from manifest metadata, plus the app version for some actions. start and
 * autoStart send the same bind-device intent, but only start adds EXTRA_APP_CALL; startDelayed
 * repeats that intent on an alarm; stop goes straight to the network layer instead. Exceptions
 * from startService are printed and swallowed, so callers get no failure signal.
 */
package com.baidu.waimai.link;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.baidu.waimai.link.model.WsBaseModel;
import com.baidu.waimai.link.net.LinkNetInterface;
import com.baidu.waimai.link.net.callback.ComJsonDataCallback;
import com.baidu.waimai.link.util.LogUtil;
import com.baidu.waimai.link.util.MetaDataUtil;
import com.baidu.waimai.link.util.Util;
import com.baidu.waimai.link.websocket.WsProtocolManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * link 消息的 api
 */
public final class LinkManager {
    public static final String TAG = "LinkManager";

    public static final String KEY_MESSAGE = "key_wm_msg";

    private LinkManager() {
        // Throwing here also blocks reflective instantiation of this class, which has only static
        // members.
        throw new AssertionError("can not instantiate LinkManager");
    }

    /**
     * 设置link debug model
     */
    public static void setLinkDebugModel(boolean debug) {
        // Writes the static Config.DEBUG flag, so the setting applies to every caller, not to one
        // context.
        Config.DEBUG = debug;
    }

    /**
     * Shared by start, autoStart, startDelayed and GuardService, so every service start uses
     * ACTION_BIND_DEVICE with app id, channel and version.
     */
    static Intent createStartIntent(Context context) {
        Intent intent = new Intent(context, HostService.class);
        intent.setAction(Constants.ACTION_BIND_DEVICE);
        intent.putExtra(Constants.EXTRA_APP_ID, MetaDataUtil.getAppId(context));
        intent.putExtra(Constants.EXTRA_APP_CHANNEL, MetaDataUtil.getAppChannel(context));
        intent.putExtra(Constants.EXTRA_APP_VERSION, Util.getAppVersionName(context));
        return intent;
    }

    public static void start(Context context) {
        Intent intent = createStartIntent(context);
        // Only this path sets EXTRA_APP_CALL to true; autoStart, startDelayed and GuardService
        // send the intent without it.
        intent.putExtra(Constants.EXTRA_APP_CALL, true);
        try{
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
        LogUtil.info(TAG, "start");
    }

    static void autoStart(Context context) {
        Intent i = createStartIntent(context);
        try {
            context.startService(i);
        } catch (Exception e) {
            // intent或context为null时抛出空指针异常
            e.printStackTrace();
        }
        LogUtil.info(TAG, "autoStart");
    }

    static void startDelayed(Context context, long intervalMillis) {
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent.
        // setRepeating on an equal PendingIntent replaces the earlier alarm instead of adding a
        // second one.
        PendingIntent pendingIntent = PendingIntent.getService(context,
                0, createStartIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // The first alarm fires one interval from now on the elapsed-realtime clock and wakes the
        // device. For example, 60000 fires after one minute and then every minute.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + intervalMillis, intervalMillis, pendingIntent);
        LogUtil.info(TAG, "startDelayed");
    }

    static void stop(Context context, String appId) {
        // Unlike the other calls, this skips HostService and asks the network interface for the
        // given app id directly.
        LinkNetInterface.getInstance(context, appId).unbindDevice(new ComJsonDataCallback<Void>() {
            @Override
            public void onCallCancel(Call call) {

            }

            @Override
            public void onCallFailure(Call call, IOException e) {

            }

            @Override
            public void onRequestComplete(int code, String msg, Void aVoid) {

            }
        });
    }

    /**
     * LinkMessageReceiver reads this same action with a boolean DEVICESBINDSTATE extra and passes
     * it to onDeviceBindState.
     */
    public static void checkBindDevice(Context context) {
        Intent intent = new Intent(context, HostService.class);
        intent.setAction(Constants.ACTION_GETDEVICEBIND);
        intent.putExtra(Constants.EXTRA_APP_ID, MetaDataUtil.getAppId(context));
        intent.putExtra(Constants.EXTRA_APP_CHANNEL, MetaDataUtil.getAppChannel(context));
        intent.putExtra(Constants.EXTRA_APP_VERSION, Util.getAppVersionName(context));
        try{
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Unlike the bind-device intent, this one carries no app version.
     */
    public static void bindUser(Context context, String userId) {
        Intent intent = new Intent(context, HostService.class);
        intent.setAction(Constants.ACTION_BIND_USER);
        intent.putExtra(Constants.EXTRA_APP_ID, MetaDataUtil.getAppId(context));
        intent.putExtra(Constants.EXTRA_APP_CHANNEL, MetaDataUtil.getAppChannel(context));
        intent.putExtra(Constants.EXTRA_USER_ID, userId);
        try{
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
        LogUtil.info(TAG, "bindUser", 0, userId, "channel");
    }

    public static void setTags(Context context, List<String> tags) {
        Intent intent = new Intent(context, HostService.class);
        intent.setAction(Constants.ACTION_SET_TAGS);
        intent.putExtra(Constants.EXTRA_APP_ID, MetaDataUtil.getAppId(context));
        intent.putExtra(Constants.EXTRA_APP_CHANNEL, MetaDataUtil.getAppChannel(context));
        // The extra needs an ArrayList, so the list is copied into one. A null list throws here,
        // before the try block.
        intent.putStringArrayListExtra(Constants.EXTRA_TAGS, new ArrayList<String>(tags));
        try {
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
        LogUtil.info(TAG, "setTags");
    }

    public static void uploadFile(Context context){
        Intent intent = new Intent(context, HostService.class);
        // The intent carries only the action, with no app id or channel.
        intent.setAction(Constants.ACTION_APPLOG_UPLOAD);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    static void ack(Context context, String des, String msg, int type) {
        // des is the message description from EXTRA_MSG_DES. If it cannot be parsed into a model,
        // or the model has no message id, no ack is sent and only a log line keeps the raw text.
        WsBaseModel wsBaseModel = WsBaseModel.fromJson(des);
        if (wsBaseModel == null || wsBaseModel.getMid() == null) {
            LogUtil.info(TAG, "ack", 1, "des:" + des + " content: " + msg, "lcs");
            return;
        }

        Intent intent = new Intent(context, HostService.class);
        intent.setAction(Constants.ACTION_APP_ACK);
        intent.putExtra(Constants.EXTRA_MSG_ID, wsBaseModel.getMid());

        // The acknowledgement is built from the parsed description, the message body, the type the
        // receiver passes (4 on arrival, 5 on click) and the app channel.
        intent.putExtra(Constants.EXTRA_ACK, WsProtocolManager.createAck(wsBaseModel, msg, type, MetaDataUtil.getAppChannel(context)));
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.info(TAG, "ack");
    }

    public static void pushChannelMessage(Context context, String appId, String messageId, String message) {
        LogUtil.info(TAG, "pushChannelMessage", 0, "appid:" + appId + " messageId: " + messageId + " message: " + message, "channel");
    }

    public static void pushUserMessage(Context context, String appId, String uid, String messageId, String title, String messsage) {

    }

    public static void pushTagMessage(Context context, String appId, String tag, String messageId, String title, String message) {

    }

    public static void pushReport(Context context, String message) {

    }
}
