/*
 * When registration completes, shows a success toast and finishes the confirm screen; the earlier
 * phone step has already finished itself, so the user lands on whatever opened RegistActivity.
 */
package com.baidu.waimai.instadelivery.login;

import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.widget.RegistConfirmView;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class RegistSuccessListener implements RegistConfirmView.OnRegisterSuccessListener {
    final RegistConfirmActivity activity;

    RegistSuccessListener(RegistConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRegisterSuccess(PassAccount account) {
        AppUtils.showToast("注册成功！");
        activity.finish();
    }
}
