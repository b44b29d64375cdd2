/*
 * Confirm handler for the province/city picker: it closes the picker, saves both wheel items as
 * the selected province and city, and shows them as "province/city" in the selected-text color.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class BindBankRegionClickListener implements View.OnClickListener {
    private final BindBankCardActivity activity;

    BindBankRegionClickListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any exception, such as a null item while the lists are still loading, becomes a
        // try-later toast; fields set before the throw keep their new values.
        try {
            activity.cityPicker.dismiss();
            activity.selectedProvince = activity.cityPicker.getFirstItem();
            activity.selectedCity = activity.cityPicker.getSecondItem();
            activity.regionText.setText(activity.selectedProvince.getValue() + "/" + activity.selectedCity.getValue());
            activity.regionText.setTextColor(AppUtils.getColor(BalanceResources.Colors.selectedText));
        } catch (Exception e) {
            AppUtils.showToast("数据未准备好，请稍后再试");
        }
    }
}
