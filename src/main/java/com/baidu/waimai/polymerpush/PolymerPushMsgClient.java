/*
 * Combines Xiaomi, Huawei and the in-house Link push into one device binding with the push server,
 * and passes received messages on to the app as broadcasts. The public bindDevice asks the server
 * which platforms to use and caches the reply in mPushConfig. It then starts registration on each
 * chosen platform, and each onDeviceBind* callback stores that platform's id. Once every chosen
 * platform has an id, bindDevice(Context) sends all the ids to the server. All state is static and
 * shared; unbindDevice wipes it through clearFlags so that bindDevice can start over.
 */
package com.baidu.waimai.polymerpush;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.link.LinkManager;
import com.baidu.waimai.link.model.ChannelModel;
import com.baidu.waimai.link.net.callback.ComJsonDataCallback;
import com.baidu.waimai.link.util.MetaDataUtil;
import com.baidu.waimai.link.util.Util;
import com.baidu.waimai.polymerpush.http.PolymerPushNetInterface;
import com.baidu.waimai.polymerpush.http.PushConfig;
import com.google.gson.Gson;
import com.huawei.android.pushagent.api.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 聚合Push SDK 初始化类
 * <p>
 * 使用注意：
 * bindDevice 只需要在 SplashActivity 或 子进程 作为入口的进程被调用一次。 <br>
 * setTag , bindUser 在需要的地方调用
 */
public class PolymerPushMsgClient {

    private static final String TAG = "PolymerPushMsgClient";
    /**
     * Gates only the Log.d calls; being public, static and non-final, it can be switched at run
     * time.
     */
    public static boolean IS_DEBUG = false;

    // 初始化配置的三个平台是否都初始化过
    static boolean mIsStrategyInited = false;

    // 是否需要绑定小米、华为、外卖私有 push
    private static boolean mWillBindXiaoMi = false;
    private static boolean mWillBindHw = false;
    private static boolean mWillBindWaimai = false;

    // 各个push返回的id
    static String mXiaomiRegId = "";
    /**
     * An empty string means that platform has not reported an id yet; the registration guards,
     * isBindThirdDeviceSucceed and getBindedPushService all test for emptiness.
     */
    static String mHwToken = "";
    static String mWmChannelId = "";

    // 外卖ID
    static String mWaimaiAppId = "";

    // 小米AppID，AppKey
    static String mXiaomiAppId = "";
    static String mXiaomiAppKey = "";

    // 设备是否已绑定成功
    static boolean mIsDeviceBinded = false;

    /**
     * The server's platform choice; while it is non-null, bindDevice skips the config request, and
     * only clearFlags sets it back to null.
     */
    static PushConfig mPushConfig;
    /**
     * Replaced on every bindDevice call; bindUser, setTag and the device-bind result notify
     * whichever callback is current at that moment.
     */
    static PolymerPushMsgCallback mCallback;

    /**
     * Push SDK 初始化
     * 需要在子进程 或 SplashActivity 里面调用一次即可
     * <p>
     *
     * @param context
     * @param appId
     */
    public static void bindDevice(final Context context, String appId, String xiaomiAppId,
                                  String xiaomiAppKey, PolymerPushMsgCallback callback) {
        if (null == context) {
            return;
        }
        mWaimaiAppId = appId;
        mXiaomiAppId = xiaomiAppId;
        mXiaomiAppKey = xiaomiAppKey;
        mCallback = callback;

        // The async callback below captures only the application context, so an Activity passed in
        // is not held after this call returns.
        final Context appContext = context.getApplicationContext();
        // A cached config goes straight to binding, so a repeated bindDevice makes no second
        // config request.
        if (mPushConfig != null) {
            bindDevice(appContext, mWaimaiAppId, mXiaomiAppId, mXiaomiAppKey, mPushConfig, mCallback);
            return;
        }
        // 获取推送服务配置
        String brand = Build.BRAND;
        // "wm" is always offered; "mi" is added only when a device id can be read, and "hw" only
        // when the device id can be read and the EMUI version check also passes.
        List<String> push_service = new ArrayList<String>();
        push_service.add("wm");
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // If an exception is thrown here or below, for example because the phone-state
            // permission is missing, the catch keeps whatever was added to the list before it,
            // possibly just "wm".
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                push_service.add("mi");

                // EMUI 主版本号 2 及以上支持华为平台push
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getDeclaredMethod("get", String.class);
                String emuiVer = (String) get.invoke(c, "ro.build.version.emui");
                if (!TextUtils.isEmpty(emuiVer)) {
                    int firstIndex = emuiVer.indexOf(".");
                    if (firstIndex > 0) {
                        // Takes the single character just before the first dot. For "4.1",
                        // firstIndex is 1 and substring(0, 1) is "4", so 4 >= 2 adds "hw".
                        String mainVersion = emuiVer.substring(firstIndex - 1, firstIndex);
                        int mainVer = Integer.parseInt(mainVersion);
                        if (mainVer >= 2) {
                            push_service.add("hw");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The server picks the platforms from the brand and the offered list. The failure and
        // cancel callbacks do nothing, so mPushConfig stays null and the next bindDevice repeats
        // the request.
        PolymerPushNetInterface.getInstance(appContext, mWaimaiAppId)
                .getPushConf(brand, push_service, new ComJsonDataCallback<PushConfig>() {

                    @Override
                    public void onCallFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onCallCancel(Call call) {
                    }

                    @Override
                    public void onRequestComplete(int status, String errMsg, PushConfig result) {
                        // If the result is null, the config-based overload does nothing, so
                        // binding waits for the next bindDevice call.
                        mPushConfig = result;
                        // 获取配置后触发绑定设备接口
                        bindDevice(appContext, mWaimaiAppId, mXiaomiAppId, mXiaomiAppKey, mPushConfig, mCallback);
                    }
                });
    }

    /**
     * 按指定的平台初始化各推送并绑定设备
     *
     * @param context
     * @param appId
     * @param xiaomiAppId
     * @param xiaomiAppKey
     * @param mWillBindXiaomi
     * @param mWillBindHw
     * @param mWillBindWaimai
     * @param callback
     */
    public static void bindDevice(Context context, String appId, String xiaomiAppId,
                                  String xiaomiAppKey, boolean mWillBindXiaomi, boolean mWillBindHw,
                                  boolean mWillBindWaimai, PolymerPushMsgCallback callback) {
        if (null == context) {
            return;
        }

        mWaimaiAppId = appId;
        mXiaomiAppId = xiaomiAppId;
        mXiaomiAppKey = xiaomiAppKey;
        mCallback = callback;

        // Stored before registration starts, so that platform callbacks arriving later find
        // mIsStrategyInited true and take part in the readiness check.
        PolymerPushMsgClient.mWillBindXiaoMi = mWillBindXiaomi;
        PolymerPushMsgClient.mWillBindHw = mWillBindHw;
        PolymerPushMsgClient.mWillBindWaimai = mWillBindWaimai;
        PolymerPushMsgClient.mIsStrategyInited = true;

        Context appContext = context.getApplicationContext();

        // 小米、华为、Link Push初始化
        if (PolymerPushMsgClient.mWillBindXiaoMi && TextUtils.isEmpty(mXiaomiRegId)) {
            MiPushClient.registerPush(appContext, mXiaomiAppId, mXiaomiAppKey);
        }
        if (PolymerPushMsgClient.mWillBindHw && TextUtils.isEmpty(mHwToken)) {
            PushManager.requestToken(appContext);
        }
        if (PolymerPushMsgClient.mWillBindWaimai && TextUtils.isEmpty(mWmChannelId)) {
            LinkManager.start(appContext);
        }

        // 检查是否可以向服务端发起绑定设备的请求
        if (isBindThirdDeviceSucceed() && !PolymerPushMsgClient.mIsDeviceBinded) {
            // 绑定设备
            bindDevice(appContext);
        }
    }


    /**
     * 绑定外卖用户信息到聚合Push
     * <p>
     * 在需要绑定userId的地方调用这个方法
     *
     * @param context
     * @param appId
     * @param userId
     */
    public static void bindUser(Context context, String appId, final String userId) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        // Only status 0 counts as success and reaches the callback; failures, cancels and other
        // statuses are silent.
        PolymerPushNetInterface.getInstance(appContext, appId).bindUser(userId, new ComJsonDataCallback<Void>() {

            @Override
            public void onCallFailure(Call call, IOException e) {
            }

            @Override
            public void onCallCancel(Call call) {
            }

            @Override
            public void onRequestComplete(int status, String errMsg, Void result) {
                if (status == 0) {
                    if (IS_DEBUG) {
                        Log.d(TAG, "onUserBind");
                    }
                    if (mCallback != null) {
                        mCallback.onUserBind(appContext, userId);
                    }
                }
            }
        });
    }

    /**
     * 绑定聚合push用户标签
     *
     * @param context
     * @param appId
     * @param tagList
     */
    public static void setTag(Context context, String appId, final List<String> tagList) {
        if (null == context) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        // Like bindUser: the callback hears about the tags only on status 0.
        PolymerPushNetInterface.getInstance(appContext, appId).setTags(tagList, new ComJsonDataCallback<Void>() {

            @Override
            public void onCallFailure(Call call, IOException e) {
            }

            @Override
            public void onCallCancel(Call call) {
            }

            @Override
            public void onRequestComplete(int status, String msg, Void result) {
                if (status == 0) {
                    if (IS_DEBUG) {
                        Log.d(TAG, "onTagSet");
                    }
                    if (mCallback != null) {
                        mCallback.onTagsSet(appContext, tagList);
                    }
                }
            }
        });
    }

    /**
     * 解绑设备，定向推送将不可用，可以采用重新使用bindDevice触发注册绑定
     *
     * @param context
     * @param appId
     */
    public static void unbindDevice(final Context context, String appId) {
        if (null == context) {
            return;
        }
        final Context appContext = context.getApplicationContext();

        // 解绑小米、华为推送
        MiPushClient.unregisterPush(appContext);
        if (!TextUtils.isEmpty(mHwToken)) {
            PushManager.deregisterToken(appContext, mHwToken);
        }

        // 网络解绑设备
        PolymerPushNetInterface.getInstance(appContext, appId).unbindDevice(new ComJsonDataCallback<Void>() {

            @Override
            public void onCallFailure(Call call, IOException e) {
            }

            @Override
            public void onCallCancel(Call call) {
            }

            @Override
            public void onRequestComplete(int status, String msg, Void result) {
                if (IS_DEBUG) {
                    Log.d(TAG, "onDeviceUnbind");
                }
            }
        });
        // Runs as soon as the request has been queued, not when it completes. State is reset at
        // once, and the cleared config makes the next bindDevice fetch it again.
        clearFlags();
    }

    /**
     * 向push服务端发送消息反馈
     *
     * @param context
     * @param appId
     * @param message
     */
    public static void ack(Context context, String appId, String message, final String recallId, final String msgSource) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        // Defaults that are sent as they stand when the message cannot be parsed.
        String mid = "";
        String _msgId = "";
        String ext = "";
        try {// 获取消息中的参数
            // Expects an "apns" object holding mid, msg_id and ext. getJSONObject and getString
            // throw on a missing key, so values read before the failure are kept and the rest stay
            // empty; with ext missing, mid and msg_id are still sent.
            JSONObject json = new JSONObject(message);
            JSONObject apns = json.getJSONObject("apns");
            if (apns != null) {
                mid = apns.getString("mid");
                _msgId = apns.getString("msg_id");
                JSONObject extObj = apns.getJSONObject("ext");
                if (extObj != null) {
                    ext = extObj.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String msgId = _msgId;
        final String msg_ext = ext;

        // 发送反馈请求
        PolymerPushNetInterface.getInstance(appContext, appId).ack(appContext, mid, msgId, recallId, msg_ext, msgSource,
                new ComJsonDataCallback<Void>() {

                    @Override
                    public void onCallFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onCallCancel(Call call) {
                    }

                    // The ack result is ignored whatever the status.
                    @Override
                    public void onRequestComplete(int status, String errMsg, Void result) {
                    }
                });
    }

    /**
     * Posted to the main looper. The broadcast goes only to this package, with the category from
     * the app-id metadata, so a PolymerPushMsgReceiver subclass must list that action and category
     * in its filter. FLAG_INCLUDE_STOPPED_PACKAGES lets it reach the app even when the app is
     * stopped.
     */
    protected static void onPassThroughMessage(final Context context, final String message, final String recallId) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (IS_DEBUG) {
                    Log.d(TAG, "onPassThroughMessage " + message);
                }
                Intent intent = new Intent(PolymerPushMsgReceiver.ACTION_RECEIVE_PASS_THROUGH_MSG);
                intent.putExtra(PolymerPushMsgReceiver.KEY_RECEIVE_MSG, message);
                intent.putExtra(PolymerPushMsgReceiver.KEY_RECEIVE_PUSH_SERVICE, recallId);
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                intent.addCategory(MetaDataUtil.getAppId(context));
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Same delivery as onPassThroughMessage, using the notification-arrived action.
     */
    protected static void onNotificationMessageArrived(final Context context,
                                                       final String message, final String recallId) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (IS_DEBUG) {
                    Log.d(TAG, "onNotificationMessageArrived " + message);
                }
                Intent intent = new Intent(
                        PolymerPushMsgReceiver.ACTION_RECEIVE_NOTIFICATION_MSG_ARRIVED);
                intent.putExtra(PolymerPushMsgReceiver.KEY_RECEIVE_MSG, message);
                intent.putExtra(PolymerPushMsgReceiver.KEY_RECEIVE_PUSH_SERVICE, recallId);
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                intent.addCategory(MetaDataUtil.getAppId(context));
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Same delivery as onPassThroughMessage, using the notification-clicked action.
     */
    protected static void onNotificationMessageClicked(final Context context,
                                                       final String message, final String recallId) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {

                if (IS_DEBUG) {
                    Log.d(TAG, "onNotificationMessageClicked " + message);
                }
                Intent intent = new Intent(
                        PolymerPushMsgReceiver.ACTION_RECEIVE_NOTIFICATION_MSG_CLICKED);
                intent.putExtra(PolymerPushMsgReceiver.KEY_RECEIVE_MSG, message);
                intent.putExtra(PolymerPushMsgReceiver.KEY_RECEIVE_PUSH_SERVICE, recallId);
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                intent.addCategory(MetaDataUtil.getAppId(context));
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Runs on the main looper. An id that arrives before any bindDevice has set mIsStrategyInited
     * is dropped; the id stays empty, so the next bindDevice registers again.
     */
    protected static void onDeviceBindXiaomi(final Context context, final String xiaoMiId) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mIsStrategyInited) {
                    if (IS_DEBUG) {
                        Log.d(TAG, "onDeviceBindXiaomi");
                    }
                    mXiaomiRegId = xiaoMiId;

                    // Whichever platform reports last makes the check true and triggers the server
                    // bind; mIsDeviceBinded stops later reports from binding again after a
                    // successful bind.
                    if (isBindThirdDeviceSucceed() && !mIsDeviceBinded) {
                        bindDevice(context);
                    }
                }
            }
        });
    }

    /**
     * Huawei counterpart of onDeviceBindXiaomi; it stores the token that unbindDevice later
     * deregisters.
     */
    protected static void onDeviceBindHw(final Context context, final String hwId) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mIsStrategyInited) {
                    if (IS_DEBUG) {
                        Log.d(TAG, "onDeviceBindHw");
                    }
                    mHwToken = hwId;

                    if (isBindThirdDeviceSucceed() && !mIsDeviceBinded) {
                        bindDevice(context);
                    }
                }
            }
        });

    }

    /**
     * Link counterpart of onDeviceBindXiaomi; the id stored here goes into the bind JSON under
     * "wm".
     */
    protected static void onDeviceBindWaimai(final Context context, final String waimaiId) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mIsStrategyInited) {
                    if (IS_DEBUG) {
                        Log.d(TAG, "onDeviceBindWaimai");
                    }
                    mWmChannelId = waimaiId;
                    if (isBindThirdDeviceSucceed() && !mIsDeviceBinded) {
                        bindDevice(context);
                    }
                }
            }
        });

    }

    /**
     * Turns the server's service list into the three flags, then calls the flag overload with the
     * static fields, not its own arguments. If push_service is null, all flags are false, the
     * readiness check passes at once and the device is bound with "{}".
     */
    static void bindDevice(Context context, String appId, String xiaomiAppId,
                           String xiaomiAppKey, PushConfig pushConfig, PolymerPushMsgCallback callback) {
        if (pushConfig != null) {
            boolean willXiaomi = false, willHw = false, willWm = false;
            if (pushConfig.push_service != null) {
                if (pushConfig.push_service.contains("mi")) {
                    willXiaomi = true;
                }
                if (pushConfig.push_service.contains("hw")) {
                    willHw = true;
                }
                if (pushConfig.push_service.contains("wm")) {
                    willWm = true;
                }
            }
            bindDevice(context, mWaimaiAppId, mXiaomiAppId, mXiaomiAppKey, willXiaomi, willHw, willWm, mCallback);
        }
    }

    /**
     * Sends the app version name, the brand and the collected ids. Only status 0 with a non-null
     * result marks the device bound and reports the server's channel id.
     */
    static void bindDevice(final Context context) {
        String appVersionName = Util.getAppVersionName(context);
        String model = Build.BRAND;
        String jsonstr = getBindedPushService();
        PolymerPushNetInterface.getInstance(context, mWaimaiAppId).bindDevice(appVersionName, model, jsonstr,
                new ComJsonDataCallback<ChannelModel>() {

                    @Override
                    public void onCallFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onCallCancel(Call call) {
                    }

                    @Override
                    public void onRequestComplete(int status, String msg, ChannelModel result) {
                        if (status == 0 && result != null) {
                            String channelId = result.getChannelId();
                            if (IS_DEBUG) {
                                Log.d(TAG, "onDeviceBind " + channelId);
                            }
                            mIsDeviceBinded = true;//防止重复调用
                            if (mCallback != null) {
                                mCallback.onDeviceBind(context, channelId);
                            }
                        }
                    }
                });
    }

    /**
     * Only non-empty ids are included. With a Xiaomi id "a" and a Link id "b" and no Huawei token,
     * the result holds "mi":"a" and "wm":"b", in HashMap key order.
     */
    private static String getBindedPushService() {
        HashMap<String, String> channelMap = new HashMap<>();
        if (!TextUtils.isEmpty(mXiaomiRegId)) {
            channelMap.put("mi", mXiaomiRegId);
        }

        if (!TextUtils.isEmpty(mHwToken)) {
            channelMap.put("hw", mHwToken);
        }

        if (!TextUtils.isEmpty(mWmChannelId)) {
            channelMap.put("wm", mWmChannelId);
        }

        return new Gson().toJson(channelMap);
    }

    /**
     * Each chosen platform must have an id; platforms not chosen are skipped. With Xiaomi and Link
     * chosen, a Xiaomi id present and the Link id still empty, it returns false until
     * onDeviceBindWaimai arrives.
     */
    static boolean isBindThirdDeviceSucceed() {
        return mIsStrategyInited
                && (!mWillBindXiaoMi || !TextUtils.isEmpty(mXiaomiRegId))
                && (!mWillBindHw || !TextUtils.isEmpty(mHwToken))
                && (!mWillBindWaimai || !TextUtils.isEmpty(mWmChannelId));
    }

    /**
     * Resets every flag, id, the config and the callback, so late platform callbacks are ignored
     * until bindDevice sets mIsStrategyInited again.
     */
    private static void clearFlags() {
        mIsStrategyInited = false;
        mWillBindXiaoMi = false;
        mWillBindHw = false;
        mWillBindWaimai = false;

        mXiaomiRegId = "";
        mHwToken = "";
        mWmChannelId = "";
        mWaimaiAppId = "";
        mXiaomiAppId = "";
        mXiaomiAppKey = "";

        mPushConfig = null;
        mIsDeviceBinded = false;
        mCallback = null;
    }


    /**
     * Bound to the main looper when the class loads; all on* relays post here, so their
     * static-state updates and bind checks run on one thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

}
