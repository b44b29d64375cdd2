/*
 * Runs a background Android service that registers the device with a push backend, keeps a
 * websocket link open, and passes pushed messages on to the app as broadcasts and notifications.
 * Intents delivered to onStartCommand set the app id, channel and version, then queue work on a
 * main-looper Handler. Device binding (mRunBindDevice) must succeed before mRunConnect opens a
 * LinkWsInterface, and user binding and tag setting wait until the device is bound. mWsCallback
 * applies settings, starts the heartbeat timer and flushes pending app acks when the socket opens.
 * On an error or close it schedules a rebind or a reconnect after the configured interval. The
 * static mDeviceBind flag is the shared state each step checks; it is cleared when the app id
 * changes or the server reports code 101.
 */
package com.baidu.waimai.link;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.baidu.waimai.link.cache.ConfigCache;
import com.baidu.waimai.link.cache.LogConfigCache;
import com.baidu.waimai.link.cache.RecordCache;
import com.baidu.waimai.link.model.ChannelModel;
import com.baidu.waimai.link.model.MessageModel;
import com.baidu.waimai.link.model.RecordModel;
import com.baidu.waimai.link.model.SettingsModel;
import com.baidu.waimai.link.model.WsBaseModel;
import com.baidu.waimai.link.net.LinkNetInterface;
import com.baidu.waimai.link.net.callback.ComJsonDataCallback;
import com.baidu.waimai.link.timer.TimerScheduleClient;
import com.baidu.waimai.link.util.LogUtil;
import com.baidu.waimai.link.util.MetaDataUtil;
import com.baidu.waimai.link.util.Util;
import com.baidu.waimai.link.websocket.LinkWsInterface;
import com.baidu.waimai.link.websocket.WsCallback;
import com.marswin89.marsdaemon.ForegroundService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import okhttp3.Call;

public class HostService extends Service

{

    private static final String TAG = "HostService";

    /**
     * Partial wake lock, acquired in onCreate only when the manifest meta-data enables it, and
     * released in onDestroy under the same check.
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * Created lazily by the first startRunPing call and reused afterwards; it drives
     * mRunPingCallback on the heartbeat period.
     */
    private TimerScheduleClient mRunPingTimerClient;

    /**
     * Server code meaning the device is no longer bound; it is matched both as a websocket close
     * code and as a request result code.
     */
    private static final int CODE_DEVICE_UNBIND = 101;

    /**
     * Channel id returned by the last successful device binding, used to re-announce the binding
     * when the app asks again.
     */
    String mChannelId = null;

    /**
     * Static, so the bound state is shared by every instance of this service in the process; each
     * bind, connect, user and tag step checks it first.
     */
    static AtomicBoolean mDeviceBind = new AtomicBoolean(false);

    /**
     * App id from the last "aid" extra, plus the id Util.getCuid computes in onCreate.
     */
    public static String mAppId = "", mCuid = "";

    /**
     * Channel and version sent with the socket connection; mAppVersion comes from the "aver" extra
     * of a BIND_DEVICE intent.
     */
    String mAppChannel = "bd", mAppVersion = "";

    /**
     * Bound to the main looper, so every posted runnable runs on the main thread one at a time.
     */
    Handler mHandler;

    ConfigCache mConfigCache;

    private RecordCache mRecordCache;

    private Notification mNotification;

    /**
     * Current socket link; replaced on each mRunConnect run and closed in onDestroy.
     */
    LinkWsInterface mWsInterface;

    /**
     * Pending app acks keyed by message id; a second ack for the same id overwrites the first, and
     * entries stay here until an open socket sends them.
     */
    private Map<String, String> mAcks = new ConcurrentHashMap<String, String>();

    // 设备绑定出错次数
    static AtomicInteger mReBindErrorCount = new AtomicInteger(0);

    // 上报间隔时间
    public static long UPLOADINTERVAL = 0;

    /**
     * 初始化这个service所负责的日志输出路径.
     */
    private void initLogManager()
    {
        // Keeps a path already set in Config. Otherwise it takes the stored path, and only then
        // builds a new one under external storage (when mounted) or the cache dir, named after the
        // package.
        if (TextUtils.isEmpty(Config.LOG_PAHT))
        {
            if (!TextUtils.isEmpty(
                    LogConfigCache.getLinkPushPath(getApplicationContext())))
            {
                Config.LOG_PAHT = LogConfigCache.getLinkPushPath(
                        getApplicationContext());
            }
            else
            {
                if (Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED))
                {
                    Config.LOG_PAHT = Environment.getExternalStorageDirectory()
                            + File.separator + getPackageName()
                            + File.separator;
                }
                else
                {
                    Config.LOG_PAHT = getCacheDir() + File.separator
                            + getPackageName() + File.separator;
                }
                // mkdir creates just the last directory level, so the parent (external storage or
                // cache dir) must already exist.
                File ff = new File(Config.LOG_PAHT);
                if (!ff.exists()) ff.mkdir();
                // Stores the computed path so later starts take the stored-path branch instead of
                // rebuilding it.
                LogConfigCache.setLinkPushPath(getApplicationContext(),
                        Config.LOG_PAHT);
            }
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Any exception is only printed, so the service stays alive even when some of the fields
        // below were never set.
        try
        {
            mCuid = Util.getCuid(getApplicationContext());
            initLogManager();

            LogUtil.info(TAG, "onCreate", 0,
                    "service: " + this + ", application: " + this
                            .getApplication() + ", appContext: "
                            + this.getApplicationContext(), "channel");

            // Clears acks left from before, so only acks received after this point are sent.
            mAcks.clear();

            if (MetaDataUtil.isWakeLockEnabled(getApplicationContext()))

            {
                LogUtil.info(TAG, "===wakelock enabled!");

                PowerManager pm = (PowerManager) getSystemService(
                        Context.POWER_SERVICE);

                mWakeLock = pm
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                                "HostServiceLock");

                mWakeLock.acquire();
            }
            // Handler and caches are set up before onStartCommand posts any runnable that reads
            // them.
            mHandler = new Handler(getMainLooper());
            mConfigCache = new ConfigCache(getApplicationContext());
            mRecordCache = new RecordCache(getApplicationContext());
            ForegroundService.a(this);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        try

        {
            LogUtil.info(TAG, "onStartCommand", 0,
                    "action:" + (intent != null ? intent.getAction() : null), "channel");

            // Runs on every start command, before the intent is read, with the server timeout from
            // the config cache.
            LinkManager.startDelayed(this, mConfigCache
                    .getServerTimeout());

            // 这里 intent有可能为空

            if (intent != null)

            {

                // An empty "achannel" extra keeps the previous channel, which starts as "bd".
                if (!TextUtils.isEmpty(intent.getStringExtra("achannel")))

                {
                    mAppChannel = intent.getStringExtra("achannel");

                }

                // 如果appId更改了，那么需要重新绑定设备

                if (!TextUtils.isEmpty(intent.getStringExtra("aid")))

                {

                    // Keeps the old id so a change can be detected. For example "a1" followed by
                    // "a2" clears the bound flag, and the next BIND_DEVICE binds again under "a2".
                    String oldAID = new String(mAppId);

                    mAppId = intent.getStringExtra("aid");

                    if (!oldAID.equals(mAppId))

                    {

                        mDeviceBind.set(false);
                    }

                }

                // BIND_DEVICE either starts binding or, when already bound, repairs the link:
                // re-broadcasts success for app-initiated calls, reconnects a closed socket and
                // restarts a timed-out ping.
                if (!TextUtils.isEmpty(intent.getAction()) && "com.baidu.waimai.link.action.BIND_DEVICE"
                        .equals(intent.getAction()))

                {

                    // A missing "aver" extra leaves the version null, and mRunBindDevice then
                    // returns without binding.
                    mAppVersion = intent.getStringExtra("aver");

                    // 设备未绑定那么进行绑定

                    if (!mDeviceBind.get())

                    {

                        // Removing before posting keeps a single pending bind run, however many
                        // BIND_DEVICE intents arrive.
                        mHandler.removeCallbacks(mRunBindDevice);
                        synchronized (mReBindErrorCount)
                        {
                            mHandler.post(mRunBindDevice);
                        }

                    }

                    else

                    {

                        // 如果是外部机制调用Bind device，那么需要广播绑定成功

                        if (intent.getBooleanExtra("appcall", false) && mAppId != null && mChannelId != null)

                        {

                            broadcastBindDeviceSuccess(mAppId, mChannelId);

                        }

                        // 长链未建立或已关闭时，需要立即连接

                        if (mWsInterface == null || mWsInterface.isClosed(mConfigCache.getServerTimeout()))

                        {

                            // Same remove-then-post pattern, so repeated intents produce one
                            // connect attempt.
                            mHandler.removeCallbacks(mRunConnect);

                            mHandler.post(mRunConnect);

                        }

                        // 如果ping超时，那么需要立即重新开始ping

                        if (mWsInterface != null && mWsInterface
                                .isPingTimedOut(mConfigCache.getPingTimeout()))

                        {

                            startRunPing();

                        }

                    }

                }

                else if (!TextUtils
                        .isEmpty(intent.getAction()) && "com.baidu.waimai.link.action.BIND_USER"
                        .equals(intent.getAction()))

                {

                    // The runner keeps mAppId as it is now, so a later app id change does not
                    // redirect this request.
                    String uid = intent.getStringExtra("uid");

                    mHandler.post(new BindUserRunner(mAppId, uid));

                }

                else if (!TextUtils
                        .isEmpty(intent.getAction()) && "com.baidu.waimai.link.action.SET_TAGS"
                        .equals(intent.getAction()))

                {

                    // A missing "tags" extra gives null, and SetTagsRunner then logs and stops.
                    ArrayList<String> tags = intent
                            .getStringArrayListExtra("tags");

                    mHandler.post(new SetTagsRunner(mAppId, tags));

                }

                else if (!TextUtils
                        .isEmpty(intent.getAction()) && "com.baidu.waimai.link.action.APP_ACK"
                        .equals(intent.getAction()))

                {

                    // Stored before sending, so an ack that cannot go out now is still sent when
                    // the socket next opens (mWsCallback.onOpen).
                    mAcks.put(intent.getStringExtra("mid"),
                            intent.getStringExtra("ack"));

                    sendAcks();

                }

                else if (!TextUtils.isEmpty(intent.getAction()) && "com.baiud.waimai.link.action.GETDEVICEBINDSTATE"
                        .equals(intent.getAction()))

                {
                    // 同步broadcast设备绑定状态

                    broadcastBindDeviceState(mAppId);
                }

                LogUtil.info(TAG, "onStartCommand-run", 0,
                        "intentAction:" + intent.getAction(), "channel");

            }

            else

            {

                LogUtil.info(TAG, "onStartCommand-run", 1,
                        "intent is null", "channel");

            }

        }

        catch (Exception e)

        {

            LogUtil.info(TAG, "onStartCommand", 1, e.toString(), "channel");

        }

        // START_STICKY lets the system restart the service after it is killed, possibly with a
        // null intent, which the branch above handles.
        return START_STICKY;

    }

    @Override
    public IBinder onBind(Intent intent)
    {
        LogUtil.info(TAG, "onBind");
        return null;
    }

    @Override
    public void onDestroy()
    {
        LogUtil.info(TAG, "onDestroy");
        stopForeground(true);
        // Every teardown step is in one try that swallows exceptions, so super.onDestroy is
        // reached even if a step throws.
        try
        {
            stopRunPing();
            if (mWsInterface != null)
            {
                mWsInterface.close();
                mWsInterface = null;
            }
            if (MetaDataUtil.isWakeLockEnabled(getApplicationContext()))
            {
                mWakeLock.release();
            }
            // Drops every pending connect, bind, tag and user runnable so none runs against the
            // destroyed service.
            mHandler.removeCallbacksAndMessages(null);
        }
        catch (Exception e)
        {
        }
        super.onDestroy();
    }

    /**
     * Connects the socket, but only when online and bound. Offline it retries itself after the
     * reconnect interval; unbound it hands off to mRunBindDevice, whose success posts this
     * runnable again.
     */
    Runnable mRunConnect = new Runnable()

    {

        @Override
        public void run()

        {

            // 网络不可用则稍后重连；设备未绑定则先执行设备绑定流程

            if (!isNetworkConnected())

            {

                LogUtil.info(TAG, "runConnect", 1,
                        "network:" + isNetworkConnected()
                                + " deviceBind: " + mDeviceBind.get(), "lcs");

                mHandler.removeCallbacks(mRunConnect);

                // The retry is scheduled while offline, but binding is not attempted until the
                // network is back.
                mHandler.postDelayed(mRunConnect,
                        mConfigCache.getReconnectInterval(0));

            }

            else if (!mDeviceBind.get())

            {

                mHandler.removeCallbacks(mRunBindDevice);

                synchronized (mReBindErrorCount)
                {
                    mHandler.postDelayed(mRunBindDevice,
                            mConfigCache.getReconnectInterval(0));
                }

            }

            else

            {
                // 关闭已有连接后重新创建连接

                if (mWsInterface != null)

                {
                    // Closing first ensures only one LinkWsInterface is live, so callbacks from an
                    // old link are not mixed with the new one.
                    mWsInterface.close();

                    mWsInterface = null;

                }

                mWsInterface = new LinkWsInterface(
                        HostService.this, mAppId, mAppVersion,
                        mAppChannel,
                        mConfigCache.getConnnectTimeout()
                        , mWsCallback);

                mWsInterface.connect();

                LogUtil.info(TAG, "runConnect", 0,
                        "appId:" + mAppId + " appVersion: "
                                + mAppVersion + " appChannel: " + mAppChannel,
                        "lcs");

            }

        }

    };

    /**
     * 设备绑定流程，绑定失败时按重连间隔重试
     */
    Runnable mRunBindDevice = new Runnable()

    {

        @Override
        public void run()

        {

            // Needs a version and an app id, both taken from onStartCommand extras; without them
            // it stops and is not rescheduled until another intent posts it.
            if (mAppVersion == null || TextUtils
                    .isEmpty(mAppId))

            {

                LogUtil.info(TAG, "mRunBindDevice", 1,
                        "mAppVersion: " + mAppVersion + ", mAppId: "
                                + mAppId, "channel");

                return;

            }

            // Does nothing if already bound, which makes repeated posts harmless.
            if (!mDeviceBind.get())

            {

                // 当前网络不可用取消设备绑定请求

                if (!isNetworkConnected())

                {

                    LogUtil.info(TAG, "mRunBindDevice", 0,
                            "connected: " + isNetworkConnected(), "channel");

                    mHandler.removeCallbacks(mRunBindDevice);

                    synchronized (mReBindErrorCount)
                    {
                        mHandler.postDelayed(mRunBindDevice,
                                mConfigCache.getReconnectInterval(0));
                    }
                }

                else

                {

                    // Copies taken now are used by the callback below, so the success broadcast
                    // names the app id this request was made for.
                    final String appId = new String(mAppId);

                    String appVersion = new String(mAppVersion);

                    LinkNetInterface.getInstance(HostService.this, appId)
                            .bindDevice(appVersion,
                                    new ComJsonDataCallback<ChannelModel>()

                                    {

                                        @Override
                                        public void onRequestComplete(
                                                int code, String msg,
                                                ChannelModel data)

                                        {

                                            // Binding counts as successful only when a non-empty
                                            // channel id comes back, whatever the result code.
                                            if (data != null && !TextUtils
                                                    .isEmpty(data.getChannelId()))

                                            {

                                                LogUtil.info(TAG, "mRunBindDevice-onSuccess");

                                                // The flag is set before mRunConnect is posted,
                                                // because that runnable checks it.
                                                mDeviceBind.set(true);

                                                mChannelId = data.getChannelId();

                                                broadcastBindDeviceSuccess(appId,
                                                        data.getChannelId());

                                                // 设备绑定成功那么拉起长链，进行消息的收发

                                                mHandler.removeCallbacks(
                                                        mRunConnect);

                                                mHandler.post(
                                                        mRunConnect);

                                            }

                                            else

                                            {

                                                // A reply without a channel id is retried after the
                                                // normal reconnect interval and does not touch the
                                                // error counter.
                                                LogUtil.info(TAG, "mRunBindDevice-onSuccess", 1,
                                                        "bind device fail",
                                                        "channel");

                                                mHandler.removeCallbacks(
                                                        mRunBindDevice);

                                                synchronized (mReBindErrorCount)
                                                {
                                                    mHandler.postDelayed(
                                                            mRunBindDevice,
                                                            mConfigCache
                                                                    .getReconnectInterval(
                                                                            0));
                                                }

                                            }

                                        }

                                        // Transport failures retry after the reconnect interval
                                        // and are counted. On the 20th counted failure the counter
                                        // is reset and the next try is pushed back to 30 * 60 *
                                        // 1000 = 1,800,000 ms.
                                        @Override
                                        public void onCallFailure(
                                                Call c,
                                                IOException ex)

                                        {

                                            mHandler.removeCallbacks(
                                                    mRunBindDevice);

                                            mHandler.postDelayed(
                                                    mRunBindDevice, mConfigCache
                                                            .getReconnectInterval(
                                                                    0));

                                            mReBindErrorCount.addAndGet(1);

                                            if (mReBindErrorCount
                                                    .get() >= 20)
                                            {

                                                // 设置重连间隔时间为30分钟

                                                mHandler.removeCallbacks(
                                                        mRunBindDevice);

                                                mReBindErrorCount
                                                        .set(0);

                                                mHandler.postDelayed(
                                                        mRunBindDevice,
                                                        30 * 60 * 1000L);
                                            }

                                        }

                                        @Override
                                        public void onCallCancel(
                                                Call c)

                                        {

                                        }

                                    });

                    LogUtil.info(TAG, "mRunBindDevice");

                }

            }

        }

    };

    private TimerScheduleClient.TimerScheduleCallback
            mRunPingCallback = new TimerScheduleClient.TimerScheduleCallback()

    {

        // Pings only when a link exists; with no link a timer tick does nothing.
        @Override
        public void doSchedule()

        {
            if (mWsInterface != null)

            {

                mWsInterface.ping();

            }

        }

    };

    /**
     * 长链接的通知。目前有：登录成功，收到了设置以及消息，出错，连接断开，收到了pong
     */
    WsCallback mWsCallback = new WsCallback()

    {

        // The open message carries settings, so they are applied before the heartbeat starts and
        // pending acks are flushed.
        @Override
        public void onOpen(String message)

        {

            LogUtil.info(TAG, "WsCallbackOnOpen", 0, message,
                    "lcs");

            onSettingsArrived(message);

            startRunPing();

            sendAcks();

        }

        @Override
        public void onMessage(WsBaseModel base, String message)

        {

            LogUtil.info(TAG, "WsCallbackOnMessage", 0,
                    message, "lcs");

            // Type "1" is a settings message, but one with request id "3" is dropped. Every other
            // type is a push message.
            if ("1".equals(base.getMessageType()))

            {

                if (!"3".equals(base.getReqId()))

                {

                    onSettingsArrived(message);

                }

            }

            else

            {

                onMessageArrived(base, message);

            }

        }

        // An error clears the bound flag and goes back to binding; reconnection happens only after
        // binding succeeds again.
        @Override
        public void onError(Exception error)

        {

            LogUtil.info(TAG, "WsCallbackOnError", 1,
                    error.toString(), "lcs");

            stopRunPing();

            // The pending connect is dropped because mRunBindDevice posts mRunConnect itself on
            // success.
            mHandler.removeCallbacks(mRunConnect);

            mDeviceBind.set(false);

            mHandler.removeCallbacks(mRunBindDevice);

            synchronized (mReBindErrorCount)
            {
                mHandler.postDelayed(mRunBindDevice,
                        mConfigCache.getReconnectInterval(0));
            }

        }

        @Override
        public void onClose(int code, String reason, boolean remote)

        {

            LogUtil.info(TAG, "WsCallbackOnClose", code, reason, "lcs");

            stopRunPing();

            // Code 101 means rebind first; any other close code just reconnects with the existing
            // binding after the reconnect interval.
            if (CODE_DEVICE_UNBIND == code)

            {

                // 关闭码101为设备解绑，需要重新绑定

                mDeviceBind.set(false);

                mHandler.removeCallbacks(mRunBindDevice);

                synchronized (mReBindErrorCount)
                {
                    mHandler.postDelayed(mRunBindDevice,
                            mConfigCache.getReconnectInterval(0));
                }
            }

            else

            {

                mHandler.removeCallbacks(mRunConnect);

                mHandler.postDelayed(mRunConnect,
                        mConfigCache.getReconnectInterval(0));

            }

        }

        @Override
        public void onPing()

        {

        }

        @Override
        public void onPong()

        {

        }

    };

    /**
     * Starts or restarts the timer with 0, the heartbeat, three times the heartbeat, and 10,000
     * ms. For example, a heartbeat of 60,000 ms gives a third argument of 180,000.
     */
    final void startRunPing()

    {

        if (mRunPingTimerClient == null)

        {

            mRunPingTimerClient = TimerScheduleClient
                    .getInstance(HostService.this,
                            mRunPingCallback);

        }

        mRunPingTimerClient.start(0L, mConfigCache.getHeartBeat(),
                mConfigCache.getHeartBeat() * 3,
                10 * 1000L);

    }

    /**
     * Safe to call before any ping was started, because the client is created only by
     * startRunPing.
     */
    final void stopRunPing()

    {

        if (mRunPingTimerClient != null)

        {

            mRunPingTimerClient.stop();

        }

    }

    /**
     * Tells the app its device binding succeeded. The broadcast is type 0 with the channel id, and
     * the category is the app id so only that app's filter matches.
     */
    final void broadcastBindDeviceSuccess(String appId, String channelId)

    {

        Intent intent = new Intent("com.baidu.waimai.link.action.RECEIVE");

        if (appId != null)

        {

            intent.addCategory(appId);

        }

        intent.putExtra("type", 0);

        intent.putExtra("cid", channelId);

        sendBroadcast(intent);

        LogUtil.info(TAG, "broadcastBindDeviceSuccess");

    }

    /**
     * Answers a bind-state query with a sticky broadcast, so a receiver registered later still
     * gets the last state.
     */
    private void broadcastBindDeviceState(
            String appId)

    {

        Intent intent = new Intent("com.baiud.waimai.link.action.GETDEVICEBINDSTATE");

        if (!TextUtils.isEmpty(appId))

        {

            intent.addCategory(appId);

        }

        Bundle bundle = new Bundle();

        bundle.putBoolean("devicebindstate", mDeviceBind.get());

        intent.putExtras(bundle);

        sendStickyBroadcast(intent);

    }

    /**
     * Sends acks only over an open link. Each sent entry is removed through the iterator, which
     * the ConcurrentHashMap allows while APP_ACK intents add entries.
     */
    final void sendAcks()

    {

        if (mWsInterface != null && !mWsInterface.isClosed(mConfigCache.getServerTimeout()))

        {

            Iterator<Map.Entry<String, String>> iterator = mAcks.entrySet().iterator();

            while (iterator.hasNext())

            {

                Map.Entry<String, String> ack = iterator.next();

                if (ack != null)

                {

                    LogUtil.info(TAG, "sendAcks", 0,
                            "app ack: " + ack.getValue(), "lcs");

                    mWsInterface.send(ack.getValue());

                    // 只要发送了这个APP要求上传的ACK那么就将其删除，除非APP再次触发

                    iterator.remove();

                }

            }

        }

    }

    /**
     * 处理长链下发的设置消息，配置和记录有变化时进行本地存储.
     *
     * @param message 设置消息的json
     */
    final void onSettingsArrived(String message)

    {

        LogUtil.info(TAG, "onSettingsArrived", 0, message,
                "lcs");

        SettingsModel model = SettingsModel.fromJson(message);

        if (model == null)

        {

            LogUtil.info(TAG, "onSettingsArrived-model", 1,
                    "model is null", "lcs");

            return;

        }

        // Stores the config only when its md5 is present and differs from the cached one, so
        // resending the same settings leaves the cache alone.
        if (model.getConfigModel() != null && model.getConfigModel().getMd5()
                != null && !model.getConfigModel().getMd5()
                .equals(mConfigCache.getMd5()))

        {

            mConfigCache.setConfigModel(model.getConfigModel());

        }

        // The record list gets the same md5 check; a change also stops the link for each listed
        // package that is no longer installed.
        if (model.getRecordModel() != null && model.getRecordModel().getMd5()
                != null && !model.getRecordModel().getMd5().equals(mRecordCache.getMd5()))

        {

            // 远程记录发生了改变

            RecordModel recordModel = model.getRecordModel();

            mRecordCache.setRecordModel(recordModel);

            // 已被卸载的APP需要停止

            for (int i = 0, l = recordModel.getAppCount(); i < l; i
                    ++)

            {

                String pkgName = recordModel.getPackageName(i);

                if (!Util.isEmpty(pkgName) && !isAppInstalled(pkgName))

                {

                    LinkManager.stop(this, pkgName);

                }

            }

        }

    }

    /**
     * 长链连接收到的推送消息。
     * 通知还是透传由isNotice判断。
     *
     * @param json 消息的json
     */
    final void onMessageArrived(WsBaseModel b, String json)

    {

        LogUtil.info(TAG, "onMessageArrived", 0, json,
                "lcs");

        // The full json is parsed again into a MessageModel only to reject bad input; the base
        // model b drives everything below.
        MessageModel message = MessageModel.fromJson(json);

        if (b == null || message == null)

        {

            LogUtil.info(TAG, "onMessageArrived-message", 1,
                    "message is null", "lcs");

            return;

        }

        // The broadcast is sent for every valid message, whether or not a notification is shown.
        sendMsgArriveBroadcast(b, json);

        Context ctx = getApplicationContext();

        // A notice is shown unless notifyForeground is "0" and this app is on top. For example,
        // notifyForeground "0" with the app in the foreground gives the broadcast only.
        if ("1".equals(b.getIsNotice()) && (!"0".equals(b.getNotifyForeground()) || !isTopApp(ctx)))

        {

            showNotification(b, json);

        }

    }

    /**
     * Chooses the action from isNotice: "1" gives NOTIFICATION_ARRIVE, anything else
     * PASSTHROUGH_MESSAGE. The app id is added as a category and the message id, model text and
     * raw json go in the extras.
     */
    private void sendMsgArriveBroadcast(WsBaseModel b, String msg)

    {

        if (b != null)

        {

            boolean isNotification = "1".equals(b.getIsNotice()); //是否通知消息

            Intent intent = null;

            if (isNotification)

            {

                LogUtil.info(TAG, "onNotificationArrived-sendBoradcast");

                intent = new Intent("com.baidu.waimai.link.action.NOTIFICATION_ARRIVE");

            }

            else

            {

                LogUtil.info(TAG, "onMessageArrived-sendBoradcast");

                intent = new Intent("com.baidu.waimai.link.action.PASSTHROUGH_MESSAGE");

            }

            if (b.getAppId() != null)

            {

                intent.addCategory(b.getAppId());

            }

            // Only this app's receivers get the message.
            intent.setPackage(getPackageName());

            Bundle bd = new Bundle();

            bd.putString("mid", b.getMid());

            bd.putString("mdes", b.toString());

            bd.putString("msg", msg);

            intent.putExtras(bd);

            // The extra flag is set only on API level 12 or higher.
            if (Build.VERSION.SDK_INT >= 12)

            {

                intent.setFlags(32);

            }

            sendBroadcast(intent);

        }

    }

    /**
     * 显示通知.
     *
     * @param content
     */
    private void showNotification(WsBaseModel b, String content)

    {

        if (b != null)

        {

            Context context = getApplicationContext();

            Intent intent = null;

            // Effect "2" opens the intent URI from the message; every other value opens this app's
            // launch activity.
            if ("2".equals(b.getNotifyEffect()))

            {

                try

                {

                    // A URI that fails to parse leaves intent null, and then no notification is
                    // shown.
                    intent = Intent.parseUri(b.getIntentUri(), 0);
                    // An intent from the network may open browsable pages only.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector makes the system resolve the intent only
                    // by action, data and category.
                    intent.setComponent(null);
                    intent.setSelector(null);

                }

                catch (Exception e)

                {

                    e.printStackTrace();

                }

            }

            else

            {

                intent = context.getPackageManager()
                        .getLaunchIntentForPackage(
                                context.getPackageName());

            }

            if (intent != null)

            {

                // A new-task flag is needed because the activity is started from a service
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The raw message json travels to the opened activity under this key.
                intent.putExtra("key_wm_msg", content);
                if (intent.getData() == null)
                {
                    intent.setData(Uri.parse(""));
                }

                // Request code 0 with FLAG_UPDATE_CURRENT means an equal pending intent is updated
                // in place, so the newest message's extras win.
                PendingIntent pendingIntent = PendingIntent
                        .getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                int id = context.getApplicationInfo().icon;

                String title = "", alert = "";

                // Title and alert come from apns.aps in the payload; if a key is missing, the
                // values read before the failure are kept.
                try

                {

                    JSONObject obj = new JSONObject(content);

                    JSONObject apns = obj.getJSONObject("apns");

                    JSONObject aps = apns.getJSONObject("aps");

                    title = aps.getString("title");

                    alert = aps.getString("alert");

                }

                catch (Exception e)

                {

                    e.printStackTrace();

                }

                // This object only carries the icon, time and default sound into the builder
                // below, which produces the notification actually posted.
                Notification notification = new Notification();

                notification.icon = id;

                notification.when = System.currentTimeMillis();

                notification.defaults |= Notification.DEFAULT_SOUND;

                notification.flags = Notification.FLAG_AUTO_CANCEL;

                notification = new Notification.Builder(this).setSmallIcon(notification.icon)
                        .setWhen(notification.when).setDefaults(notification.defaults).setAutoCancel(true)
                        .setContentTitle(title).setContentText(alert).setContentIntent(pendingIntent).build();

                NotificationManager mNM = (NotificationManager) this
                        .getSystemService(Context.NOTIFICATION_SERVICE);

                // Id 0 is fixed, so each new notice replaces the previous one.
                mNM.notify(0, notification);

            }

        }

    }

    /**
     * True only when the most recent running task's top activity belongs to this package; an empty
     * task list gives false.
     */
    public boolean isTopApp(Context context)

    {

        String pkgName = context.getPackageName();

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(
                1);

        if (tasks.size() > 0)

        {

            if (pkgName.equals(tasks.get(0).topActivity.getPackageName()))

            {

                return true;

            }

        }

        return false;

    }

    /**
     * True only when Util reports the package installed; it is used to decide which recorded apps
     * to stop.
     */
    private boolean isAppInstalled(String pack)

    {

        return Util.isAppInstalled(this, pack) && Util.isAppInstalled(this, pack);

    }

    final boolean isNetworkConnected() {

        final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Reports false when there is no connectivity service or no active network, otherwise the
        // active network's connected state.
        return cm == null ? false :(cm.getActiveNetworkInfo() == null ? false : cm.getActiveNetworkInfo().isConnected());

    }

    /**
     * Sets tags for one app id. It waits for network and binding by reposting itself, and on
     * result 101 it clears the bound flag and triggers a rebind.
     */
    class SetTagsRunner implements Runnable {

        final String mAid;

        final ArrayList<String> mTags;

        public SetTagsRunner(String aid, ArrayList<String> tags) {

            super();

            mAid = aid;

            mTags = tags;

        }

        @Override
        public void run() {

            // A null tag list or empty app id ends the request for good; it is not retried.
            if (mTags == null || Util.isEmpty(mAid)) {

                LogUtil.info(TAG, "SetTagsRunner", 1, "mTags is empty or mAid is empty", "channel");

                return;

            }

            if (isNetworkConnected() && mDeviceBind.get()) {

                LinkNetInterface.getInstance(HostService.this, mAid).setTags(mTags,

                        new ComJsonDataCallback<Void>() {

                            @Override
                            public void onCallCancel(Call c) {

                            }

                            @Override
                            public void onRequestComplete(int code, String msg, Void data) {

                                // Code 0 broadcasts type 2 with the tags back to the app's
                                // category.
                                if (code == 0) {

                                    Intent intent = new Intent("com.baidu.waimai.link.action.RECEIVE");

                                    intent.addCategory(mAid);

                                    intent.putExtra("type", 2);

                                    intent.putStringArrayListExtra("tags", mTags);

                                    sendBroadcast(intent);

                                    LogUtil.info(TAG, "SetTagsRunner-sync", 0, "set tags success", "channel");

                                } else if (code == CODE_DEVICE_UNBIND) {

                                    mDeviceBind.set(false);

                                    mHandler.removeCallbacks(mRunBindDevice);

                                    mHandler.post(mRunBindDevice);

                                }

                            }

                            @Override
                            public void onCallFailure(Call c, IOException ex) {

                            }

                        });

            } else {

                LogUtil.info(TAG, "SetTagsRunner", 1, "connected: " + isNetworkConnected() + ", deviceBind: "

                        + mDeviceBind.get(), "channel");

                // Retries after the reconnect interval. Earlier copies are not removed here, so
                // each SET_TAGS intent keeps its own retry chain.
                mHandler.postDelayed(this, mConfigCache.getReconnectInterval(0));

            }

        }

    }

    /**
     * Binds a user id for one app id. It follows the same wait, success and code-101 rules as
     * SetTagsRunner, but broadcasts type 1 with the uid.
     */
    class BindUserRunner implements Runnable {

        final String mAid;

        final String mUid;

        public BindUserRunner(String aid, String uid) {

            super();

            mAid = aid;

            mUid = uid;

        }

        @Override
        public void run() {

            // A missing uid or empty app id ends the request without retry.
            if (mUid == null || Util.isEmpty(mAid)) {

                LogUtil.info(TAG, "BindUserRunner", 1, "mUid is empty or mAid is empty", "channel");

                return;

            }

            if (isNetworkConnected() && mDeviceBind.get()) {

                LinkNetInterface.getInstance(HostService.this, mAid).bindUser(mUid,

                        new ComJsonDataCallback<Void>() {

                            @Override
                            public void onCallCancel(Call c) {

                            }

                            @Override
                            public void onRequestComplete(int code, String msg, Void data) {

                                if (code == 0)

                                {

                                    Intent intent = new Intent("com.baidu.waimai.link.action.RECEIVE");

                                    intent.addCategory(mAid);

                                    intent.putExtra("type", 1);

                                    intent.putExtra("uid", mUid);

                                    sendBroadcast(intent);

                                    LogUtil.info(TAG, "BindUserRunner-sync", 0, "bind user cuccess", "channel");

                                }

                                else if (code == CODE_DEVICE_UNBIND)

                                {

                                    mDeviceBind.set(false);

                                    mHandler.removeCallbacks(mRunBindDevice);

                                    mHandler.post(mRunBindDevice);

                                }

                            }

                            @Override
                            public void onCallFailure(Call c, IOException ex) {

                            }

                        });

            } else {

                LogUtil.info(TAG, "BindUserRunner", 1, "connected: " + isNetworkConnected() + ", deviceBind: "

                        + mDeviceBind.get(), "channel");

                // Removes this runner's own pending copy before reposting, so the same instance
                // keeps one retry in the queue.
                mHandler.removeCallbacks(this);

                mHandler.postDelayed(this, mConfigCache.getReconnectInterval(0));

            }

        }

    }

}
