/*
 * Applies the type chosen in the history wheel window. It closes the window, and if a first item
 * is selected, it records the wheel index, shows the item's value on the type label, sets the
 * list's order type and refreshes it.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class OrderHistoryTypeClickListener implements View.OnClickListener {
    final OrderHistoryActivity activity;

    OrderHistoryTypeClickListener(OrderHistoryActivity orderHistoryActivity) {
        this.activity = orderHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.wheelWindow.dismiss();
        if (this.activity.wheelWindow.getFirstItem() != null) {
            this.activity.selectedWheelIndex = this.activity.wheelWindow.getFirstWheel().getCurrentItem();
            this.activity.mTvOrderhistoryType.setText(this.activity.wheelWindow.getFirstItem().getValue());
            // Index 0 maps to order type 3 and index 1 to type 4. Any other index keeps the list's
            // current type, but the list is still refreshed.
            switch (this.activity.selectedWheelIndex) {
                case 0:
                    this.activity.mListOrderhistroy.setOrderType(3);
                    break;
                case 1:
                    this.activity.mListOrderhistroy.setOrderType(4);
                    break;
            }
            this.activity.mListOrderhistroy.refresh();
        }
    }
}
