/*
 * Opens the password input dialog with type "1". SecuritySettingsVerifyCallBack checks for this
 * value to send the entered password to validateOldPwd instead of validatePwd.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

/**
 * 账户安全设置修改密码开启登录密码验证
 */
final class SecuritySettingsPasswordVerifyClickListener implements View.OnClickListener {

    final SecuritySettingsActivity activity;

    SecuritySettingsPasswordVerifyClickListener(SecuritySettingsActivity securitysettingsactivity) {
        activity = securitysettingsactivity;
    }

    /**
     * 开启登录密码验证
     */
    @Override
    public final void onClick(View view) {
        activity.showPwdInputDialog("1");
    }
}
