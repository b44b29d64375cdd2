/*
 * Touch listener holding one ComLogicListView; onTouch reports each event as handled, so the
 * target view's onTouchEvent, and with it click dispatch, is skipped.
 */
package com.baidu.waimai.rider.base.widge;

import android.view.MotionEvent;
import android.view.View;

final class LogicListTouchBlockerAlt implements View.OnTouchListener {

    final ComLogicListView logicListView;

    LogicListTouchBlockerAlt(ComLogicListView listView) {
        this.logicListView = listView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
