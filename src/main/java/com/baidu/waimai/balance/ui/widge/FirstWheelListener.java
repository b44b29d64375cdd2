/*
 * Scroll listener that WheelPicker attaches to its first wheel; both callbacks have empty bodies,
 * so scrolling that wheel causes no action here.
 */
package com.baidu.waimai.balance.ui.widge;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

final class FirstWheelListener implements OnWheelScrollListener {

    final WheelPicker picker;

    FirstWheelListener(WheelPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onScrollingStarted() {

    }

    @Override
    public final void onScrollingFinished(WheelView wheel) {
    }
}
