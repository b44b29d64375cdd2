/*
 * Reopens the password input dialog with the fixed type "1". It is one of the two listeners on the
 * 5005 dialog built by SecuritySettingsPasswordCallBack.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

/**
 * 弹出重新输入密码框点击监听器
 */
final class SecuritySettingsPasswordRetryDialogClickListener implements DialogInterface.OnClickListener {

    final SecuritySettingsPasswordCallBack callback;

    SecuritySettingsPasswordRetryDialogClickListener(SecuritySettingsPasswordCallBack securitysettingspasswordcallback) {
        callback = securitysettingspasswordcallback;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        callback.activity.showPwdInputDialog("1");
    }
}
