/*
 * Click listener that refreshes its ComLogicListView: each click on the view it is set on calls
 * refresh() on that list.
 */
package com.baidu.waimai.rider.base.widge;

import android.view.View;

final class LogicListClickListener implements View.OnClickListener {

    final ComLogicListView logicListView;

    LogicListClickListener(ComLogicListView listView) {
        this.logicListView = listView;
    }

    @Override
    public final void onClick(View v) {
        logicListView.refresh();
    }
}
