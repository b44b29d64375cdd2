/*
 * After a password is set, it shows a toast, clears the user store's no-password flag, posts event
 * 2 through EventPoster, opens LoginActivity and finishes, so the user signs in again with the new
 * password.
 */
package com.baidu.waimai.instadelivery.login;

import android.widget.Toast;

import com.baidu.waimai.instadelivery.activity.LoginActivity;
import com.baidu.waimai.pass.ui.widget.SetPwdView;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class PassSetPwdListener implements SetPwdView.OnResetPwdSuccessListener {
    final PassSetPwdActivity activity;

    PassSetPwdListener(PassSetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResetPwdSuccess() {
        Toast.makeText(activity, "设置密码成功，请重新登录！", Toast.LENGTH_SHORT).show();
        // Cleared before the event is posted, so anything handling that event already sees the
        // updated flag.
        UserInfoStore.getInstance().setNoPass(false);
        EventPoster.getInstance();
        EventPoster.post(2);
        activity.navigateTo(LoginActivity.class);
        activity.finish();
    }
}
