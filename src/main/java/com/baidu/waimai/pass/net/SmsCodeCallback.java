/*
 * Reads the countdown from the parsed SmsCodeModel as an integer and passes it to onCountdown.
 * Server errors and a count that does not parse go to onFail.
 */
package com.baidu.waimai.pass.net;

import android.util.Log;

import com.baidu.waimai.pass.model.SmsCodeModel;

public class SmsCodeCallback extends BaseCallback<SmsCodeModel> {

    @Override
    void onSuccess(SmsCodeModel obj) {
        // Defaults to 0, so a null model still calls onCountdown(0).
        int count = 0;
        if (obj != null) {
            try {
                // A non-numeric count such as abc fails with -1 and the raw value in the message.
                // A null count also lands here, since parseInt throws for null.
                count = Integer.parseInt(obj.getCount());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SmsCodeCallback", e.getMessage());
                onFail(-1, "获取短信验证码失败，倒计时为" + obj.getCount());
                return;
            }
        }
        onCountdown(count);
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        onFail(errorNo, errorMsg);
    }

    /**
     * 获取验证码失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /**
     * 倒计时
     *
     * @param count
     */
    public void onCountdown(int count) {

    }

}
