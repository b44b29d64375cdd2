/*
 * Request callback for saving a send address that, on success, runs the base handling, shows a
 * save toast, posts event 31 and finishes the detail activity; its steps match
 * SaveAddressCallback.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class SaveAddressSecondCallback extends ApiCallback<Void> {
    
    SaveAddressSecondCallback(SendAddressDetailActivity activity, Activity self) {
        super(self);
        this.activity = activity;
    }

    private final SendAddressDetailActivity activity;

    @Override
    public final void onSuccess(Void result) {
        // Base handling runs before the toast.
        super.onSuccess((Void) result);
        AppUtils.showToast("保存成功！");
        EventPoster.getInstance();
        EventPoster.post(31);
        activity.finish();
    }

}
