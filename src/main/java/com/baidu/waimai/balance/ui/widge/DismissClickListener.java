/*
 * Dismisses the WheelPicker's popup when the picker's close or cancel view is clicked; a click on
 * any other view does nothing.
 */
package com.baidu.waimai.balance.ui.widge;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final WheelPicker picker;

    DismissClickListener(WheelPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        if (view == picker.closeView) {
            picker.dismiss();
        } else if (view == picker.cancelView) {
            picker.dismiss();
        }
    }

}
