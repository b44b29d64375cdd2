/*
 * Clears the selected state of the order history date label whenever its popup window is
 * dismissed, whatever closed it.
 */
package com.baidu.waimai.instadelivery.activity;

import android.widget.PopupWindow;

final class OrderHistoryDismissListener implements PopupWindow.OnDismissListener {
    final OrderHistoryActivity activity;

    OrderHistoryDismissListener(OrderHistoryActivity orderHistoryActivity) {
        this.activity = orderHistoryActivity;
    }

    @Override
    public final void onDismiss() {
        this.activity.mTvOrderhistoryDate.setSelected(false);
    }
}
