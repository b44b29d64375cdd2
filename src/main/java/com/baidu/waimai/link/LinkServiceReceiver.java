/*
 * Keeps the link service running on common system events and stops it for an app that has been
 * fully uninstalled. onReceive sorts the intent with the private checks below. Boot, media mount,
 * user unlock, power plug changes and regained connectivity all call LinkManager.autoStart. A full
 * uninstall of a package that RecordCache lists as bound calls LinkManager.stop with that package
 * name. Every other broadcast also falls through to autoStart.
 */
package com.baidu.waimai.link;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.baidu.waimai.link.cache.RecordCache;
import com.baidu.waimai.link.util.LogUtil;

@SuppressWarnings("unused")
public class LinkServiceReceiver extends BroadcastReceiver {
    private static final String TAG = "LinkServiceReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == context || null == intent) {
            return;
        }
        // The five start triggers and the final else branch start the service the same way; only
        // this branch writes a log line.
        if (isBootCompleted(intent) || isMediaMounted(intent) ||
                isUserPresent(intent) || isPowerStateChanged(intent) || isConnectivityRecovered(intent)) {
            LinkManager.autoStart(context);
            LogUtil.info(TAG, "onReceive", 0, "ACTION_BOOT_COMPLETED", "channel");
        }else if (isPackageRemoved(context, intent)){
            // getData is non-null here because isPackageRemoved returns true only after checking
            // it.
            LinkManager.stop(context, intent.getData().getSchemeSpecificPart());
            LogUtil.info(TAG, "onReceive", 0, "ACTION_PACKAGE_REMOVED", "channel");
        } else {
            LinkManager.autoStart(context);
        }
    }

    private static boolean isBootCompleted(Intent intent) {
        return Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction());
    }

    private static boolean isPowerStateChanged(Intent intent) {
        return Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()) ||
                Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction());
    }

    private static boolean isMediaMounted(Intent intent) {
        return Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction());
    }

    private static boolean isUserPresent(Intent intent) {
        return Intent.ACTION_USER_PRESENT.equals(intent.getAction());
    }

    /**
     * The extra defaults to true, so a connectivity broadcast without EXTRA_NO_CONNECTIVITY counts
     * as still offline and does not match.
     */
    private static boolean isConnectivityRecovered(Intent intent) {
        return (null != intent)
                && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
    }

    /**
     * True only for a full uninstall. EXTRA_DATA_REMOVED must be set, and EXTRA_REPLACING must be
     * explicitly false; its default of true makes updates and intents without the extra fail. For
     * data package:com.example.app, the part com.example.app must also be bound in a freshly read
     * RecordCache.
     */
    private static boolean isPackageRemoved(Context context, Intent intent) {
        boolean isRemoved = (null != intent)
                && Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                && intent.getBooleanExtra(Intent.EXTRA_DATA_REMOVED, false)
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, true)
                && (null != intent.getData()) && (null != intent.getData().getSchemeSpecificPart())
                && (null != context) && (null != context.getApplicationContext())
                && (new RecordCache(context.getApplicationContext()).isAppBind(intent.getData().getSchemeSpecificPart()));

        return isRemoved;
    }
}
