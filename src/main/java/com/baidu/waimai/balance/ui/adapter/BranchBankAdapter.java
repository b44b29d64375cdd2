/*
 * Shows branch-bank list rows: the base adapter takes the row layout from getLayoutId and calls
 * bindView for each position, which puts the item's branch bank name into the row's name TextView.
 */
package com.baidu.waimai.balance.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.balance.ui.model.BranchBankItemModel;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class BranchBankAdapter extends InflatingAdapter {

    public BranchBankAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return BalanceResources.LayoutIds.branchBankItem;
    }

    @Override
    protected final View bindView(int position, View view, Object obj) {
        // The item must be a BranchBankItemModel; any other item type throws ClassCastException
        // here.
        BranchBankItemModel itemModel = (BranchBankItemModel) obj;
        TextView tvWithDrawBranchBankName = (TextView) ViewCache.findViewByIdCached(view, BalanceResources.ViewIds.branchBankName);

        tvWithDrawBranchBankName.setText(itemModel.getBranchBankName());
        return view;
    }
}
