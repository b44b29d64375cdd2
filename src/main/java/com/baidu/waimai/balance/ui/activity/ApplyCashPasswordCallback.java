package com.baidu.waimai.balance.ui.activity;

import com.baidu.waimai.balance.ui.dialog.PayPasswordDialog;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 输入提现密码监听
 */
final class ApplyCashPasswordCallback implements PayPasswordDialog.PayPasswordListener {
    final ApplyCashActivity activity;

    /**
     * @param applyCashActivity activity
     */
    ApplyCashPasswordCallback(final ApplyCashActivity applyCashActivity) {
        this.activity = applyCashActivity;
    }

    @Override
    public void onPasswordEntered(final String password) {
        // An empty password never reaches requestApplyCash; only a toast is shown, so no request is
        // sent.
        if (!AppUtils.isEmptyText(password)) {
            this.activity.requestApplyCash(password);
        } else {
            AppUtils.showToast("\u63d0\u73b0\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }
}
