/*
 * Click handler that hides the keyboard, checks the branch step and, if it passes, opens the
 * branch-name search screen seeded with the chosen bank, city and province; its answer returns to
 * the activity under request code 1002.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.waimai.rider.base.ui.ViewUtils;

final class BindBankBranchClickListener implements View.OnClickListener {
    private final BindBankCardActivity activity;

    BindBankBranchClickListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ViewUtils.hideKeyboard(activity.hostActivity);
        // validateStep gates everything after it, so a failed check leaves the screen unchanged
        // apart from the hidden keyboard.
        if (activity.validateStep(BindBankCardActivity.STEP_BRANCH)) {
            Intent intent = new Intent(activity.hostActivity, BranchBankNameSugActivity.class);
            // selectedBank, selectedCity and selectedProvince must be non-null here, or building
            // the extras throws.
            intent.putExtra("no", activity.selectedBank.getKey());
            intent.putExtra("name", activity.selectedBank.getValue());
            intent.putExtra("city_name", activity.selectedCity.getValue());
            intent.putExtra("city_id", activity.selectedCity.getKey());
            intent.putExtra("province_name", activity.selectedProvince.getValue());
            intent.putExtra("province_id", activity.selectedProvince.getKey());
            activity.startActivityForResult(intent, 1002);
        }
    }
}
