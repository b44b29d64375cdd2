/*
 * Handles the result of a logout request for HomeActivity. Both outcomes first call
 * releaseResources on the activity. A failure then shows the returned message as a toast, while a
 * success calls UserInfoStore's logout.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.pass.net.LogoutCallback;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class HomeLoginCallback extends LogoutCallback {
    final HomeActivity activity;

    HomeLoginCallback(HomeActivity homeactivity) {
        super();
        activity = homeactivity;
    }

    @Override
    public final void onLogoutFailure(String message) {
        activity.releaseResources();
        AppUtils.showToast(message);
    }

    @Override
    public final void onLogoutSuccess() {
        activity.releaseResources();
        UserInfoStore.getInstance().logout();
    }
}
