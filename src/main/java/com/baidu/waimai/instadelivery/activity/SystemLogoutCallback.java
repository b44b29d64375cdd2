/*
 * Handles the logout reply started by LogoutDialogListener: failure shows the message and releases
 * resources, success releases them, posts event 2, opens HomeActivity and closes the settings
 * page.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.pass.net.LogoutCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class SystemLogoutCallback extends LogoutCallback {
    
    SystemLogoutCallback(LogoutDialogListener parent) {
        this.parent = parent;
    }

    private final LogoutDialogListener parent;
    
    @Override
    public final void onLogoutFailure(String msg) {
        AppUtils.showToast(msg);
        parent.activity.releaseResources();
    }

    @Override
    public final void onLogoutSuccess() {
        parent.activity.releaseResources();
        EventPoster.getInstance();
        EventPoster.post(2);
        
        // Navigation comes before finishActivity, the same order the splash screen uses.
        parent.activity.navigateTo(HomeActivity.class);
        parent.activity.finishActivity();
    }

}
