/*
 * Listener for the confirm dialog that SecuritySettingsPasswordCallBack shows for failure code
 * 5003. It posts event 23 and finishes SecuritySettingsActivity.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

import com.baidu.waimai.rider.base.ui.EventPoster;

/**
 * 确认对话框点击监听器
 */
final class SecuritySettingsPasswordExitDialogClickListener implements DialogInterface.OnClickListener {

    final SecuritySettingsPasswordCallBack callback;

    SecuritySettingsPasswordExitDialogClickListener(SecuritySettingsPasswordCallBack securitysettingspasswordcallback) {
        callback = securitysettingspasswordcallback;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // When the screen's activity reference is null, the click does nothing: no event is posted
        // and the screen stays open.
        if (callback.activity.activity != null) {
            EventPoster.getInstance();
            EventPoster.post(23);
            callback.activity.doFinish();
        }
    }
}
