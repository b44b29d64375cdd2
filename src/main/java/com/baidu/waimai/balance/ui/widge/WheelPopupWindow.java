package com.baidu.waimai.balance.ui.widge;

import android.content.Context;
import android.view.View;

import com.baidu.waimai.balance.ui.model.WheelItemModel;

import java.util.List;

import kankan.wheel.widget.WheelView;

/**
 * A one-list wheel popup (AddOrderActivity's pickup time) over WheelPicker's first wheel. The select
 * listener is the confirm button's click listener; it reads getSelectedItem.
 */
public final class WheelPopupWindow {
    private final WheelPicker picker;

    public WheelPopupWindow(Context context, View anchorView, int wheelCount) {
        picker = new WheelPicker(context, anchorView, wheelCount);
    }

    public final void setOnSelectListener(View.OnClickListener listener) {
        picker.setConfirmListener(listener);
    }

    public final void setData(List<WheelItemModel> items) {
        picker.setFirstItems(items);
    }

    public final WheelView getWheelView() {
        return picker.getFirstWheel();
    }

    public final WheelItemModel getSelectedItem() {
        return picker.getFirstItem();
    }

    public final void show() {
        picker.show();
    }

    public final void dismiss() {
        picker.dismiss();
    }
}
