/*
 * A static entry point for collecting device information. init stores the application context,
 * reads the user name and key from the manifest meta-data, and resets the shared PhoneInfo fields
 * to placeholder values. collect checks its inputs and queues a CollectTask on one background
 * thread. That task fills the shared results map and posts the listener call through handler. init
 * must run before collect, and every collection reuses the same results map.
 */
package com.baidu.lbs.waimai.antispam;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.baidu.lbs.waimai.antispam.model.PhoneInfo;
import com.baidu.lbs.waimai.antispam.util.DeviceUtil;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AntiSpam {

    /**
     * Listener that will be called once collect has finished
     */
    public interface OnCompleteListener {
        /**
         * Called through handler, with results holding the latest collection.
         */
        void onComplete(HashMap<String, String> results);
    }

    /**
     * Application Context
     */
    static Context appContext;

    /**
     * Accessory Data Container
     */
    static HashMap<String, String> results = new HashMap<String, String>();

    /**
     * Data keys.
     * You can use these to get the special value.
     */
    static String cheatFromKey = "cheatfrom";
    /**
     * results holds the encrypted device string under this key and the user name under
     * cheatFromKey.
     */
    static String cheatInfoKey = "cheatinfo";

    /**
     * 用户名
     */
    static String userName = "";

    /**
     * 秘钥
     */
    private static String key = "";

    /**
     * Use this handler to call onComplete listener
     */
    static Handler handler = new Handler();

    /**
     * A single worker thread, so collect calls made at the same time run one after another.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Initialize Context, preHandle useless Value
     *
     * @param context
     */
    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so it outlives any Activity
        // given here.
        appContext = context.getApplicationContext();
        try {
            ApplicationInfo appInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data leaves metaData null, which ends up in the
            // NullPointerException branch below; a missing single key just stores null.
            userName = appInfo.metaData.getString("WMANTISPAM_USER");
            key = appInfo.metaData.getString("WMANTISPAM_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Failures are only printed, so init continues with whatever was read; a missing
            // meta-data block is reported with a message naming both keys.
            if (e instanceof NullPointerException) {
                Exception exception = new Exception("Couldn't find meta-data:WMANTISPAM_USER or WMANTISPAM_KEY", e);
                exception.printStackTrace();
            } else {
                e.printStackTrace();
            }
        }
        /**
         * 将设备信息各字段重置为占位值
         */
        PhoneInfo phoneInfo = DeviceInfoCollector.getPhoneInfo();
        // When getPhoneInfo returns null, no fields are reset.
        if (phoneInfo != null) {
            phoneInfo.setAntispam_sms_phone("-1");
            phoneInfo.setApkInfos(null);
            phoneInfo.setBasetationCELL(-1);
            phoneInfo.setBasetationLAC(-1);
            phoneInfo.setBatteryVoltage(-1);
            phoneInfo.setBluetoothAddr("-1");
            phoneInfo.setCpuHardware("-1");
            phoneInfo.setCuid("-1");
            phoneInfo.setMacAddr("-1");
            phoneInfo.setNetworkStatus(-1);
            phoneInfo.setOperatorName("-1");
            phoneInfo.setScreen("-1");
            phoneInfo.setSimIccid("-1");
            phoneInfo.setUserApp(-1);
            phoneInfo.setWifiName("-1");
            phoneInfo.setWifiMac("-1");
            phoneInfo.setStartupTime(-1L);
            phoneInfo.setAccelerometerData1(new float[] {-1, -1, -1});
            phoneInfo.setAccelerometerData2(new float[] {-1, -1, -1});
            phoneInfo.setTimeStamp("-1");

            phoneInfo.setLoc_lat("-1");
            phoneInfo.setLoc_lng("-1");
            phoneInfo.setVersionName("-1");
            phoneInfo.setModel("-1");
            phoneInfo.setSysVersion("-1");
            phoneInfo.setRouteIp("-1");
            phoneInfo.setConnectVpn(false);
            phoneInfo.setRoot(false);
            phoneInfo.setSdkVersion("-1");

            phoneInfo.setInstalledAlipay(false);
            phoneInfo.setBaseband("-1");
            phoneInfo.setLinuxKernal(new String[] {""});
            phoneInfo.setBluetoothAddrOld("-1");
        }
    }

    /**
     * Collect info async and silent<br/>
     * and get result from OnCompleteListener callback method {@link OnCompleteListener onComplete}.
     *
     * @param cuid
     * @param listener
     */
    public static void collect(String cuid, OnCompleteListener listener) {
        // Both checks run on the caller's thread before anything is queued.
        appContext = DeviceUtil.requireNonNull(appContext, "Context is Null, must init in Application");
        cuid = DeviceUtil.requireNonEmpty(cuid, "CUID string cannot be empty");
        // The task runs later on the executor thread, and the listener is called through handler
        // after the task has finished.
        CollectTask collectTask = new CollectTask(cuid, listener);
        executor.execute(collectTask);
    }

    /**
     * Returns an empty string if init never ran, and null if the meta-data lacks the key.
     */
    public static String getKey() {
        return key;
    }

    public static String getUser() {
        return userName;
    }

}
