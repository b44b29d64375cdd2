/*
 * Passes a newly entered payment password from SetPayPasswordDialog to
 * ResetPwdActivity.resetPassword.
 */
package com.baidu.waimai.balance.ui.activity;

import com.baidu.waimai.balance.ui.dialog.SetPayPasswordDialog;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 处理输入的支付密码事件
 */
final class ResetPwdInputListener implements SetPayPasswordDialog.SetPayPasswordListener {

    final ResetPwdActivity activity;

    ResetPwdInputListener(ResetPwdActivity resetpwdactivity) {
        activity = resetpwdactivity;
    }

    /**
     * 提交支付密码
     */
    @Override
    public final void onPasswordSet(String pwd) {
        // A password that AppUtils.isEmptyText treats as empty is dropped, with no request and no
        // message.
        if (!AppUtils.isEmptyText(pwd)) {
            activity.resetPassword(pwd);
        }
    }

}
