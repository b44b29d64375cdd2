package com.baidu.waimai.balance.ui.activity;

import android.view.View;

final class ApplyCashClickListener implements View.OnClickListener {
    private final ApplyCashActivity activity;

    ApplyCashClickListener(ApplyCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The pay password dialog opens only when checkAmount accepts the amount.
        if (activity.checkAmount()) {
            activity.showPasswordDialog();
        }
    }
}
