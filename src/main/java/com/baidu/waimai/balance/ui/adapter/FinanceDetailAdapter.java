/*
 * Fills name/value rows of a finance detail list from FinanceDetailItemModel items. The base
 * adapter takes the layout from getLayoutId and calls bindView for each position. Only the first
 * row draws its top divider.
 */
package com.baidu.waimai.balance.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.balance.ui.model.FinanceDetailItemModel;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class FinanceDetailAdapter extends InflatingAdapter {

    public FinanceDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return BalanceResources.LayoutIds.financeDetailItem;
    }

    @Override
    public final View bindView(int position, View view, Object obj) {
        FinanceDetailItemModel itemModel = (FinanceDetailItemModel) obj;
        View divider = ViewCache.findViewByIdCached(view, BalanceResources.ViewIds.topDivider);// 顶部分割线
        TextView tNameTv = (TextView) ViewCache.findViewByIdCached(view, BalanceResources.ViewIds.detailName);
        TextView tValueTv = (TextView) ViewCache.findViewByIdCached(view, BalanceResources.ViewIds.detailValue);
        // INVISIBLE keeps the divider's space on later rows, so every row keeps the same height
        // while only the first draws the line.
        if (position == 0) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.INVISIBLE);
        }
        // Concatenating with "" turns a value of any type into text, and a null name or value
        // shows as "null".
        tNameTv.setText("" + itemModel.getName());
        tValueTv.setText("" + itemModel.getValue());
        return view;

    }

}
