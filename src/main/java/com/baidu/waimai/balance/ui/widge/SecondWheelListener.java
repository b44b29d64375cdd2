package com.baidu.waimai.balance.ui.widge;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.b;

/**
 * Registered on the second wheel by WheelPicker. Both callbacks do nothing.
 */
final class SecondWheelListener implements b {

    final WheelPicker picker;

    SecondWheelListener(WheelPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(WheelView wheel) {
    }
}
