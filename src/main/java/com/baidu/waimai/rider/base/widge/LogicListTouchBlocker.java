/*
 * Touch listener that consumes every event by returning true, so the view it is set on never runs
 * its own touch or click handling.
 */
package com.baidu.waimai.rider.base.widge;

import android.view.MotionEvent;
import android.view.View;

final class LogicListTouchBlocker implements View.OnTouchListener {

    final ComLogicListView logicListView;

    LogicListTouchBlocker(ComLogicListView listView) {
        this.logicListView = listView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
