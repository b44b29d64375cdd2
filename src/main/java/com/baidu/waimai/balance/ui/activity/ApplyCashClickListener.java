package com.baidu.waimai.balance.ui.activity;

import android.view.View;

final class ApplyCashClickListener implements View.OnClickListener {
    private final ApplyCashActivity activity;

    ApplyCashClickListener(ApplyCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // ID card validation starts only when canApplyCash allows a cash application.
        if (activity.canApplyCash()) {
            activity.goToValidateIdCard();
        }
    }
}
