/*
 * Serves as the callback for SMS send requests in the account, phone and login views. It closes
 * the loading dialog opened before the request, then either shows the error as a toast or starts
 * the countdown.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;

import com.baidu.waimai.pass.net.SmsCodeCallback;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 发送短信验证码的回调：关闭加载框，失败时提示，成功时（可选提示）开始按钮倒计时
 */
class SmsCountDownCallback extends SmsCodeCallback {

    private final Context mContext;
    private final CountDownButton mBtnSendSms;
    private final boolean mShowSuccessTips;

    SmsCountDownCallback(Context context, CountDownButton btnSendSms, boolean showSuccessTips) {
        mContext = context;
        mBtnSendSms = btnSendSms;
        mShowSuccessTips = showSuccessTips;
    }

    @Override
    public void onFail(int errorCode, String message) {
        DialogUtil.dismissLoadingDialog();
        PassUtil.showToast(mContext, message);
    }

    @Override
    public void onCountdown(int time) {
        DialogUtil.dismissLoadingDialog();
        if (mShowSuccessTips) {
            PassUtil.showToast(mContext, R.string.sms_vcode_send_success_tips);
        }
        // The time given to onCountdown starts the button countdown whether or not the tip was
        // shown.
        mBtnSendSms.startCountDown(time);
    }
}
