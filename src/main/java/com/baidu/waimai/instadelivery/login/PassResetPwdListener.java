/*
 * On a successful reset, shows a short success toast and finishes the reset screen, returning to
 * whatever activity launched it.
 */
package com.baidu.waimai.instadelivery.login;

import android.widget.Toast;

import com.baidu.waimai.pass.ui.widget.ResetPwdView;

final class PassResetPwdListener implements ResetPwdView.OnResetPwdSuccessListener {
    final PassResetPwdActivity activity;

    PassResetPwdListener(PassResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResetPwdSuccess() {
        Toast.makeText(activity, "重置密码成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
