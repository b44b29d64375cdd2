/*
 * View click handler that hands the click to superBackPressed on its BaseFragmentActivity and
 * ignores the clicked view.
 */
package com.baidu.waimai.rider.base;

import android.view.View;

final class FragmentRefreshClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;

    FragmentRefreshClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.superBackPressed();
    }
}
