/*
 * On a successful bind-phone request, shows a toast, stores the new number on the cached login
 * user, and closes the binding screen with result code 201 and the number as an extra.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.content.Intent;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class BindPhoneSuccessCallback extends ApiCallback<Void> {

    final BindingPhoneActivity activity;
    final String phoneNumber;

    BindPhoneSuccessCallback(BindingPhoneActivity activity, Activity baseActivity, String phoneNumber) {
        super(baseActivity);
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onSuccess(Void response) {
        super.onSuccess(response);
        AppUtils.showToast("绑定成功");

        Intent intent = new Intent();
        // The extra key is spelled "phoneNume", so the screen reading this result must use that
        // exact key.
        intent.putExtra("phoneNume", this.phoneNumber);
        UserInfoStore.getInstance().getLoginConfig().getUser().setPhone(this.phoneNumber);
        activity.setResult(201, intent);
        activity.self.finish();
    }
}
