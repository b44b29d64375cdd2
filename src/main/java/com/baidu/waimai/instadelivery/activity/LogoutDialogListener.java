/*
 * Logout confirm handler for the settings screen: with AppUtils.sdkReady set it posts event 2 and
 * closes the page at once, otherwise it sends a logout request.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
    
    LogoutDialogListener(SystemSetActivity activity) {
        this.activity = activity;
    }

    final SystemSetActivity activity;
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (AppUtils.sdkReady) {
            EventPoster.getInstance();
            EventPoster.post(2);
            // 结束本页面
            activity.finishActivity();
        } else {
            activity.ensureSession();
            // getWMUss is read at click time; SystemLogoutCallback handles the reply.
            PassManager.getInstance().getService().logout(PassManager.getInstance().getWMUss(), new SystemLogoutCallback(this));
        }
    }

}
