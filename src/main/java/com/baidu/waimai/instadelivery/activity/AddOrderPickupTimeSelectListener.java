/*
 * Confirm handler for the pickup-time wheel popup: it asks the activity's wheelWindow for the
 * selected WheelItemModel and passes that item's position, with the activity, to
 * AddOrderPickupTimeCallback.select.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.balance.ui.model.WheelItemModel;

/**
 * Applies the time chosen on the wheel popup.
 */
final class AddOrderPickupTimeSelectListener implements View.OnClickListener {
    final AddOrderActivity activity;

    AddOrderPickupTimeSelectListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WheelItemModel item = activity.wheelWindow.getSelectedItem();
        if (item != null) {
            AddOrderPickupTimeCallback.select(activity, item.getPosition());
        }
    }
}
