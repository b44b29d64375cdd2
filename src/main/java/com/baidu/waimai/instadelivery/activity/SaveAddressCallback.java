/*
 * Success handler for saving a send address: after the base class's success handling it shows a
 * save toast, posts event 31 and closes the address detail screen.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class SaveAddressCallback extends ApiCallback<Void> {
    
    SaveAddressCallback(SendAddressDetailActivity activity, Activity self) {
        super(self);
        this.activity = activity;
    }

    private final SendAddressDetailActivity activity;

    @Override
    public final void onSuccess(Void result) {
        super.onSuccess((Void) result);
        AppUtils.showToast("保存成功！");
        EventPoster.getInstance();
        EventPoster.post(31);
        // Only onSuccess is overridden; failures take ApiCallback's default path.
        activity.finish();
    }

}
