/*
 * Click listener created for one ComLoadingListViewPull, which it keeps in a final package-visible
 * field for as long as the listener exists.
 */
package com.baidu.waimai.rider.base.widge;

import android.view.View;

final class LoadingListClickListener implements View.OnClickListener {

    final ComLoadingListViewPull loadingView;

    LoadingListClickListener(ComLoadingListViewPull comLoadingListViewPull) {
        this.loadingView = comLoadingListViewPull;
    }

    @Override
    public final void onClick(View v) {
    }
}
