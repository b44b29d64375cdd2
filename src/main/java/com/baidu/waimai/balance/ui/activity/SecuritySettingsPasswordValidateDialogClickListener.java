/*
 * Listener on the 5005 dialog of SecuritySettingsPasswordCallBack. It opens ValidateIdCardActivity
 * with the screen's log tag under "from" and then finishes SecuritySettingsActivity.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 忘记密码按钮点击监听器，跳转身份证验证页
 */
final class SecuritySettingsPasswordValidateDialogClickListener implements DialogInterface.OnClickListener {

    final SecuritySettingsPasswordCallBack callback;

    SecuritySettingsPasswordValidateDialogClickListener(SecuritySettingsPasswordCallBack securitysettingspasswordcallback) {
        callback = securitysettingspasswordcallback;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        if (callback.activity.activity != null) {
            Intent it = new Intent(callback.activity.activity, ValidateIdCardActivity.class);
            it.putExtra("from", callback.activity.getLogTag());
            callback.activity.intentTo(it);
            // The new screen is started before the current one finishes. With a null activity
            // reference, neither happens.
            callback.activity.doFinish();
        }
    }
}
