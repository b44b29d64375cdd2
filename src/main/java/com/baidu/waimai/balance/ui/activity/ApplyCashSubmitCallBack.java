/*
 * Handles the server reply to a cash withdrawal submission for ApplyCashActivity. On success it
 * posts event 24 with a message and finishes the screen. Failure code 5005 opens a two-button
 * dialog, 5003 opens a confirm dialog, and any other code shows a toast. The loading dialog is
 * dismissed on every result path.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.EventPoster;

/**
 * 提交提现申请回调
 */
final class ApplyCashSubmitCallBack extends RiderCallBack<Void> {

    /**
     * The screen whose loading dialog, balanceInfo and inner activity reference this callback
     * reads and closes.
     */
    final ApplyCashActivity activity;

    ApplyCashSubmitCallBack(ApplyCashActivity applycashactivity, Activity activity) {
        super(activity);
        this.activity = applycashactivity;
    }

    /**
     * 结束时操作
     */
    @Override
    public final void onFinished() {
        super.onFinished();
        activity.dismissLoadingDialog();
    }

    /**
     * 提交成功时
     */
    @Override
    public final void onResultSuccess(Void obj) {
        activity.dismissLoadingDialog();
        // When the inner activity reference is null, no event is posted and the screen is not
        // finished.
        if (activity.activity != null) {
            String successMessage = "您的提现申请已提交";
            // The fixed text is kept only when balanceInfo is null. Otherwise the message from
            // balanceInfo replaces it, even if that message is null.
            if (activity.balanceInfo != null) {
                successMessage = activity.balanceInfo.getApplySuccessMessage();
            }
            EventPoster.getInstance();
            EventPoster.post(24, successMessage);
            activity.activity.doFinish();
        }
    }

    /**
     * 提交失败时
     */
    @Override
    public final void onResultFailure(int i, String s) {
        activity.dismissLoadingDialog();

        // String.valueOf turns a null server message into the text "null", so the dialogs never
        // receive a null message.
        if (i == 5005) {
            // 显示对话框询问是否重新输入
            Dialogs.showTwoButtonDialog(activity.activity, String.valueOf(s), "重新输入", "忘记密码?", new ApplyCashConfirmListener(this),
                    new ApplyCashRetryListener(this));
        }
        else if (i == 5003) {
            Dialogs.showConfirmDialog(activity.activity, String.valueOf(s), new ApplyCashFinishListener(this));
        } else {
            AppUtils.showToast(s);
        }
    }
}
