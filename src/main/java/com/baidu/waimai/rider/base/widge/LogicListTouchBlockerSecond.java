/*
 * Touch listener bound to a ComLogicListView that swallows all touches: returning true from
 * onTouch stops each event before the view's own onTouchEvent sees it.
 */
package com.baidu.waimai.rider.base.widge;

import android.view.MotionEvent;
import android.view.View;

final class LogicListTouchBlockerSecond implements View.OnTouchListener {

    final ComLogicListView logicListView;

    LogicListTouchBlockerSecond(ComLogicListView listView) {
        this.logicListView = listView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
