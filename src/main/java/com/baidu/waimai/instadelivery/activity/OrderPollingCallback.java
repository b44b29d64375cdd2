/*
 * Applies each polling response to HomeActivity's order banner text and order count badge;
 * OrderPollingRunnable creates it and is how it reaches the activity. A non-empty latest message
 * becomes the banner text, is stored as lastMsg and has its id posted as event code 42. Without a
 * message, a positive order count fills the banner with the count and a fixed suffix, otherwise
 * the banner hides, and lastMsg is cleared in both cases. Separately, the badge shows the count
 * capped at 99+, or hides when the count is missing or not positive.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.waimai.instadelivery.model.polling.PollingModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class OrderPollingCallback extends ApiCallback<PollingModel> {
    final OrderPollingRunnable runnable;

    OrderPollingCallback(OrderPollingRunnable orderpollingrunnable, Activity activity) {
        super(activity);
        runnable = orderpollingrunnable;
    }

    @Override
    public final void onSuccess(PollingModel obj) {
        PollingModel pollingmodel = (PollingModel) obj;
        super.onSuccess(pollingmodel);
        // Any missing link among model, latest info, message and content, or empty content, sends
        // control to the count-only branch.
        if (pollingmodel == null || pollingmodel.getLatestInfo() == null || pollingmodel.getLatestInfo().getMsg() == null || TextUtils.isEmpty(pollingmodel.getLatestInfo().getMsg().getMsg_content())) {
            if (pollingmodel != null && pollingmodel.getLatestInfo() != null && pollingmodel.getLatestInfo().getNum() > 0) {
                runnable.activity.mTvNewOrder.setVisibility(0);
                // Example: a count of 3 shows the number 3 followed by the fixed suffix text.
                runnable.activity.mTvNewOrder.setText((new StringBuilder()).append(pollingmodel.getLatestInfo().getNum()).append("\u4E2A\u8BA2\u5355\u6B63\u5728\u8FDB\u884C\u4E2D").toString());
                runnable.activity.lastMsg = null;
            } else {
                runnable.activity.mTvNewOrder.setVisibility(8);
                runnable.activity.lastMsg = null;
            }
        } else {
            runnable.activity.mTvNewOrder.setVisibility(0);
            runnable.activity.mTvNewOrder.setText(pollingmodel.getLatestInfo().getMsg().getMsg_content());
            runnable.activity.lastMsg = pollingmodel.getLatestInfo().getMsg();
            EventPoster.getInstance();
            EventPoster.post(42, pollingmodel.getLatestInfo().getMsg().getMsg_id());
        }
        // The badge check runs after either banner branch, so banner and badge are updated
        // independently from the same count.
        if (pollingmodel != null && pollingmodel.getLatestInfo() != null && pollingmodel.getLatestInfo().getNum() > 0) {
            runnable.activity.mTvOrderNumber.setVisibility(0);
            // Example: 150 shows 99+ and 7 shows 7; the empty-string prefix turns the int into
            // text.
            if (pollingmodel.getLatestInfo().getNum() > 99) {
                runnable.activity.mTvOrderNumber.setText("99+");
            } else {
                runnable.activity.mTvOrderNumber.setText((new StringBuilder()).append("").append(pollingmodel.getLatestInfo().getNum()).toString());
            }
            return;
        } else {
            runnable.activity.mTvOrderNumber.setVisibility(8);
            return;
        }
    }

    @Override
    public final void handleErrorCode(int code, String message) {
        // Nothing is added to the base handling, so on an error the banner, badge and lastMsg keep
        // whatever the previous poll left.
        super.handleErrorCode(code, message);
    }
}
