/*
 * Click handler that applies the year/month chosen in the date picker as a filter and reloads the
 * data, which starts with the balance.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class WithdrawClickListener implements View.OnClickListener {
    final BalanceHomeActivity activity;

    /**
     * @param balanceHomeActivity2 activity
     */
    WithdrawClickListener(final BalanceHomeActivity balanceHomeActivity2) {
        this.activity = balanceHomeActivity2;
    }

    @Override
    public void onClick(final View view) {
        // The picker is dismissed even when there is no network or no selection.
        this.activity.datePickerDialog.dismiss();
        if (!AppUtils.isNetworkAvailable()) {
            AppUtils.showToast(AppUtils.getString(BalanceResources.string.no_network));
        } else if (this.activity.datePickerDialog.getFirstItem() != null && this.activity.datePickerDialog.getSecondItem() != null) {
            // The current selection is saved as the default first, so
            // FinanceListCallBack.onResultFailure can roll back to it.
            this.activity.defaultYearItem = this.activity.selectedYearItem;
            this.activity.defaultMonthItem = this.activity.selectedMonthItem;
            this.activity.selectedYearItem = this.activity.datePickerDialog.getFirstItem();
            this.activity.selectedMonthItem = this.activity.datePickerDialog.getSecondItem();
            this.activity.filterApplied = true;
            this.activity.setMonthText("");
            this.activity.showLoadingDialog();
            this.activity.pager.setRefreshing(true);
            // Only the balance is requested here. On success, BalanceHomeCallBack starts the
            // finance-list load with the new filter.
            this.activity.loadBalanceInfo();
        }
    }
}
