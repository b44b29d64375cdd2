/*
 * A sticky service that restarts the link host. Each start command sends LinkManager's bind-device
 * start intent to HostService, unless its action is FROMHOSTCOMMAND; its own destruction sends
 * that intent too. onBind returns null, so it cannot be bound. Creation only writes a log line.
 */
package com.baidu.waimai.link;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.waimai.link.util.LogUtil;

public class GuardService extends Service {

    /*
     * 启动命令的 action，带此 action 启动时不调用 bindHost()
     */
    public static final String FROMHOSTCOMMAND = "host_command";

    private static final String TAG = "GuardService";

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.info(TAG, "onCreate", 0,
                "service: " + this + ", application: " + this.getApplication() + ", appContext: " + this.getApplicationContext(),
                "channel");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent, as on a sticky restart, skips bindHost. A null or empty action still
            // binds, because it never equals FROMHOSTCOMMAND.
            if (intent != null && (TextUtils.isEmpty(intent.getAction()) || !FROMHOSTCOMMAND.equals(intent.getAction()))) {
                bindHost();
            }
        } catch (Exception e) {

        }
        // START_STICKY asks the system to recreate the service after it is killed, which then
        // calls this method with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.info(TAG, "onBind");
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.info(TAG, "onUnbind");
        return false;
    }

    @Override
    public void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // The host is started again before this service tears down.
        bindHost();
        super.onDestroy();
    }

    /*
        Guard -> Host
     */
    private void bindHost() {
        startService(LinkManager.createStartIntent(getApplicationContext()));
        LogUtil.info(TAG, "bindHost");
    }
}
