/*
 * When its row is tapped, copies the content of one feed entry's action description to the system
 * clipboard, then shows a fixed confirmation toast on the status screen.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.baidu.waimai.instadelivery.model.OrderStatusModel;
import com.baidu.waimai.logisticslib.toast.ToastManager;

final class OrderFeedCopyClickListener implements View.OnClickListener {
    final OrderStatusActivity activity;
    final OrderStatusModel.OrderFeedFlowModel feedFlow;

    OrderFeedCopyClickListener(OrderStatusActivity orderStatusActivity, OrderStatusModel.OrderFeedFlowModel orderFeedFlowModel) {
        this.activity = orderStatusActivity;
        this.feedFlow = orderFeedFlowModel;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onClick(View view) {
        ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.feedFlow.getAction_desc().getContent());
        ToastManager.getInstance().show(this.activity.self, "订单号已复制到剪切板");
    }
}
