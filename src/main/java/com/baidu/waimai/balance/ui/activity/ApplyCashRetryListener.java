/*
 * Dialog click handler that sends the user from the apply-cash flow to ID-card validation.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

/**
 * 申请提现对话框点击，跳转身份证验证
 */
final class ApplyCashRetryListener implements DialogInterface.OnClickListener {
    final ApplyCashSubmitCallBack applyCashSubmitCallBack;

    /**
     * @param applyCashSubmitCallBack2 提交提现回调
     */
    ApplyCashRetryListener(final ApplyCashSubmitCallBack applyCashSubmitCallBack2) {
        this.applyCashSubmitCallBack = applyCashSubmitCallBack2;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // When the nested ApplyCashActivity reference is null, the click is ignored and no
        // navigation happens.
        if (this.applyCashSubmitCallBack.activity.activity != null) {
            this.applyCashSubmitCallBack.activity.activity.goToValidateIdCard();
        }
    }
}
