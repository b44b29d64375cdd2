/*
 * Click handler that sends every tap on its view to the held activity's handleBackPressed, so the
 * view acts as a back control.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class BaseActivityClickListener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseActivityClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleBackPressed();
    }
}
