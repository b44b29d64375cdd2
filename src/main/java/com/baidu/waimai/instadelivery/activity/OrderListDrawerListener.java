/*
 * Implements every DrawerLayout.DrawerListener callback as a no-op, so registering it on the order
 * list drawer does nothing when the drawer slides, opens, closes or changes state.
 */
package com.baidu.waimai.instadelivery.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class OrderListDrawerListener implements DrawerLayout.DrawerListener {
    final OrderListActivity activity;

    OrderListDrawerListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
