/*
 * Dialog click handler that posts event 23 through the shared EventPoster and then closes the
 * ApplyCashActivity reached through the submit callback.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

import com.baidu.waimai.rider.base.ui.EventPoster;

/**
 * 申请提现对话框点击，发送事件并关闭页面
 */
final class ApplyCashFinishListener implements DialogInterface.OnClickListener {
    final ApplyCashSubmitCallBack applyCashSubmitCallBack;

    /**
     * @param applyCashSubmitCallBack2 提交提现回调
     */
    ApplyCashFinishListener(final ApplyCashSubmitCallBack applyCashSubmitCallBack2) {
        this.applyCashSubmitCallBack = applyCashSubmitCallBack2;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The nested activity reference may be null; then the click does nothing at all: no event
        // is posted and no page is finished.
        if (this.applyCashSubmitCallBack.activity.activity != null) {
            final ApplyCashActivity applyCashActivity = this.applyCashSubmitCallBack.activity.activity;
            // The event goes out before doFinish is called.
            EventPoster.getInstance().post(23);
            applyCashActivity.doFinish();
        }
    }
}
