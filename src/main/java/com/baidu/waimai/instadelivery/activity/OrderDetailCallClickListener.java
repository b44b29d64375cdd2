/*
 * Opens the shared call dialog with an empty second argument for the customer service number,
 * which is read from UserInfoStore at tap time.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.Dialogs;

final class OrderDetailCallClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailCallClickListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialogs.showCallDialog(this.activity.self, "", UserInfoStore.getInstance().getCustomerServicePhone());
    }
}
