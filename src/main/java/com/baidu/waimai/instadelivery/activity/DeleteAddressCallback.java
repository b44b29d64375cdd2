/*
 * Handles the reply to the delete-send-address request made by ConfirmDeleteListener: success
 * posts event 31 and closes the address detail screen, failure shows a toast before the base error
 * handling.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class DeleteAddressCallback extends ApiCallback<Void> {
    
    DeleteAddressCallback(ConfirmDeleteListener parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }
    
    private final ConfirmDeleteListener parent;

    @Override
    public final void onSuccess(Void result) {
        super.onSuccess((Void) result);
        // The instance returned by getInstance is dropped; the event goes out through the static
        // post.
        EventPoster.getInstance();
        EventPoster.post(31);
        // 关闭页面
        parent.parent.activity.finish();
    }

    @Override
    public final void handleErrorCode(int errorCode, String returnMsg) {
        // returnMsg is appended as-is, so a null message shows as the text null.
        AppUtils.showToast("删除失败！" + returnMsg);
        super.handleErrorCode(errorCode, returnMsg);
    }

}
