/*
 * Opens the bill detail screen when an item in the balance home's recent-trades list is tapped,
 * passing the item's trade code as the "id" extra. Items that are null or have an empty trade code
 * do nothing.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.waimai.balance.ui.model.FinanceItemModel;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 账户余额最新交易列表item click
 */
final class TradeItemClickListener implements AdapterView.OnItemClickListener {
	final BalanceHomeActivity activity;

	TradeItemClickListener(BalanceHomeActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Relies on the list adapter returning FinanceItemModel objects; any other item type fails
        // this cast.
        FinanceItemModel model = (FinanceItemModel) parent.getItemAtPosition(position);
        if (null != model && !AppUtils.isEmptyText(model.getTrade_code())) {
            Intent mIntent = new Intent(activity, FinanceDetailActivity.class);
            mIntent.putExtra("id", model.getTrade_code());
            activity.intentTo(mIntent);
        }
    }
}
