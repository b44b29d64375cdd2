/*
 * One-shot global-layout handler. On the first layout pass of the list parent it shows the list
 * and unregisters itself. On API 11+ it also sizes the list parent by headerHeight and sets up the
 * header layout. It then animates the header open.
 */
package com.baidu.waimai.balance.ui.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.waimai.rider.base.ui.ViewUtils;

/**
 * 布局listener，显示listView，调整头高度
 */
final class BalanceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BalanceHomeActivity activity;

    /**
     * @param balanceHomeActivity activity
     */
    BalanceLayoutListener(final BalanceHomeActivity balanceHomeActivity) {
        this.activity = balanceHomeActivity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.listView.setVisibility(View.VISIBLE);
        // removeOnGlobalLayoutListener exists only from API 16, so older versions use the
        // deprecated name. Removing the listener keeps later layouts from repeating this setup.
        if (Build.VERSION.SDK_INT < 16) {
            this.activity.listParent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.activity.listParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // The height adjustment and header setup run only on API 11 or later. Older versions still
        // get the header animation.
        if (Build.VERSION.SDK_INT >= 11) {
            ViewUtils.adjustHeight(this.activity.listParent, this.activity.headerHeight);
            BalanceHomeActivity.setupHeaderLayout(this.activity);
        }
        this.activity.animateHeader(true);
    }
}
