/*
 * Handles the create-order reply for AddOrderActivity, running ApiCallback's own handling first on
 * both the success and error paths.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.AddOrder.AddOrderModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.utils.CommonUtil;

/**
 * A created order closes the form; a refused one shows the server's message.
 */
final class AddOrderCreateOrderCallback extends ApiCallback<AddOrderModel> {
    final AddOrderActivity activity;

    AddOrderCreateOrderCallback(AddOrderActivity activity, Activity self) {
        super(self);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AddOrderModel model) {
        super.onSuccess(model);
        CommonUtil.showToast("发单成功");
        // RESULT_OK tells the screen that opened the form that an order was placed; it has to be
        // set before finish to reach that screen.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void handleErrorCode(int code, String message) {
        super.handleErrorCode(code, message);
        // The activity's static helper decides what to show for this code and message.
        AddOrderActivity.showCreateOrderError(activity, code, message);
    }
}
