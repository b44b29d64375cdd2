package com.baidu.waimai.balance.ui.activity;

import com.baidu.waimai.balance.ui.dialog.SetPayPasswordDialog;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 处理输入的支付密码事件
 */
final class SecuritySettingsInputListener implements SetPayPasswordDialog.SetPayPasswordListener {

    final SecuritySettingsActivity activity;

    SecuritySettingsInputListener(SecuritySettingsActivity securitysettingsactivity) {
        activity = securitysettingsactivity;
    }

    /**
     * 提交支付密码
     */
    @Override
    public final void onPasswordSet(String pwd) {
        // Empty passwords are dropped with no request or message. Non-empty ones go to
        // submitNewPwd.
        if (!AppUtils.isEmptyText(pwd)) {
            activity.submitNewPwd(pwd);
        }
    }

}
