/*
 * Click handler that calls the activity's submitBind directly, with no check of its own before the
 * call.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

final class BindPhoneClickListener implements View.OnClickListener {
    private final BindPhoneActivity activity;

    BindPhoneClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.submitBind();
    }
}
