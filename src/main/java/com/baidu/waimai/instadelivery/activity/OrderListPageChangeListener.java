/*
 * Reacts to the order list pager settling on a tab. For positions 0 to 4, it refreshes the
 * matching list field (allList, waitList, deliverList, finishList or cancelList) only when
 * tabRefreshState says that tab needs it, then logs a tab click event to StatService. Positions
 * outside 0 to 4 do nothing, and scroll callbacks are ignored.
 */
package com.baidu.waimai.instadelivery.activity;

import android.support.v4.view.ViewPager;

import com.baidu.mobstat.StatService;

final class OrderListPageChangeListener implements ViewPager.OnPageChangeListener {
    final OrderListActivity activity;

    OrderListPageChangeListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Positions must follow the pager's tab order, which OrderCountCallback also assumes has
        // exactly five items.
        switch (position) {
            case 0:
                // A tab that needs no refresh keeps its current data; the stat event is logged
                // either way.
                if (this.activity.tabRefreshState.needsRefresh(0)) {
                    this.activity.allList.refresh();
                }
                StatService.onEvent(this.activity.hostActivity, "mainTab.all.click", "eventLabel", 1);
                return;
            case 1:
                if (this.activity.tabRefreshState.needsRefresh(1)) {
                    this.activity.waitList.refresh();
                }
                StatService.onEvent(this.activity.hostActivity, "mainTab.wait.click", "eventLabel", 1);
                return;
            case 2:
                if (this.activity.tabRefreshState.needsRefresh(2)) {
                    this.activity.deliverList.refresh();
                }
                StatService.onEvent(this.activity.hostActivity, "mainTab.delivery.click", "eventLabel", 1);
                return;
            case 3:
                if (this.activity.tabRefreshState.needsRefresh(3)) {
                    this.activity.finishList.refresh();
                }
                StatService.onEvent(this.activity.hostActivity, "mainTab.finish.click", "eventLabel", 1);
                return;
            case 4:
                if (this.activity.tabRefreshState.needsRefresh(4)) {
                    this.activity.cancelList.refresh();
                }
                StatService.onEvent(this.activity.hostActivity, "mainTab.cancel.click", "eventLabel", 1);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
