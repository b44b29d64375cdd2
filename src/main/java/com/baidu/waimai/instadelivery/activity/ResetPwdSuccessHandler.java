/*
 * Reacts to a successful password reset from ResetPwdView by posting event code 5, showing a
 * success toast and closing the reset activity.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.pass.ui.widget.ResetPwdView;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class ResetPwdSuccessHandler implements ResetPwdView.OnResetPwdSuccessListener {
    final ResetPwdActivity activity;

    ResetPwdSuccessHandler(ResetPwdActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResetPwdSuccess() {
        EventPoster.getInstance();
        EventPoster.post(5);
        AppUtils.showToast("重置密码成功");
        // Finishing is the last step, so the event and the toast are issued before the screen
        // closes.
        activity.finish();
    }
}
