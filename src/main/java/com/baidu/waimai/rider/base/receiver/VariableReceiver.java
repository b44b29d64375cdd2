/*
 * Applies runtime configuration pushed by broadcast: each entry of the intent's data bundle
 * overwrites a matching key already in ConfigMap with its string value. Afterwards the app shows a
 * restart prompt and re-runs its pass and server setup.
 */
package com.baidu.waimai.rider.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.helper.ConfigMap;

/**
 * <br><b>描述：</b>接收动态配置参数广播
 */

public class VariableReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Proceeds only when the intent carries a non-empty data bundle; otherwise nothing is
        // changed, shown or re-initialised.
        if (intent != null && intent.getBundleExtra("com.baidu.waimai.data") != null && intent.getBundleExtra("com.baidu.waimai.data").keySet() != null && intent.getBundleExtra("com.baidu.waimai.data").keySet().size() > 0) {

            for (String key : intent.getBundleExtra("com.baidu.waimai.data").keySet()) {
                // Only keys that ConfigMap already holds are overwritten, so a broadcast cannot
                // add new entries; empty or unknown keys are only logged.
                if (!TextUtils.isEmpty(key) && ConfigMap.getInstance().containsKey(key)) {
                    ConfigMap.getInstance().put(key, intent.getBundleExtra("com.baidu.waimai.data").getString(key));
                    Log.e("VariableReceiver", "reset " + key + "=" + intent.getBundleExtra("com.baidu.waimai.data").getString(key));
                } else {
                    Log.e("VariableReceiver", "no key " + key);
                }
            }
            // Runs once after the loop, even when no key matched.
            AppUtils.showToast("配置已更新，请重启APP");
            AppUtils.initPassAndServer();
            BaiduRiderApplication.getInstance().initPass();
        }
    }
}
