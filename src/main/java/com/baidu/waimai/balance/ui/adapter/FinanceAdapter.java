/*
 * Fills one income or outcome bill row per position: the base adapter takes the row layout from
 * getLayoutId, and bindView fills the row from a FinanceItemModel. The row shows the date, a bold
 * signed amount, the balance, an optional remark and a detail hint for orders. Only the first row
 * keeps its top divider.
 */
package com.baidu.waimai.balance.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.balance.ui.model.FinanceItemModel;
import com.baidu.waimai.rider.base.LayoutIdAdapter;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class FinanceAdapter extends LayoutIdAdapter {

    public FinanceAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return BalanceResources.LayoutIds.financeItem;
    }

    @Override
    protected final View bindView(int position, View view, Object obj) {
        FinanceItemModel itemModel = (FinanceItemModel) obj;

        TextView tvInoutDate = (TextView) ViewCache.findViewByIdCached(view, BalanceResources.ViewIds.inoutDate);// 账单日期
        TextView tInoutValue = (TextView) ViewCache.findViewByIdCached(view, BalanceResources.ViewIds.inoutValue);// 收入or支出值
        TextView tvBanlance = (TextView) ViewCache.findViewByIdCached(view, BalanceResources.ViewIds.balance);// 余额
        TextView tvInoutNote = (TextView) ViewCache.findViewByIdCached(view, BalanceResources.ViewIds.inoutNote);// 账单备注
        TextView tvInoutDetail = (TextView) ViewCache.findViewByIdCached(view, BalanceResources.ViewIds.inoutDetail);// 收支详情
        View divider = ViewCache.findViewByIdCached(view, BalanceResources.ViewIds.topDivider);// 顶部分割线
        tvInoutDate.setText(itemModel.getUi_create_time());
        String prefix = "";
        String sInoutVlaue = "";
        // These defaults apply when the item is neither income nor outcome: empty amount text and
        // color -1, which as an ARGB int is opaque white.
        int valueColor = -1;
        // Income is checked first, so an item that reports both income and outcome gets the plus
        // sign.
        if (itemModel.isIncome()) {
            valueColor = AppUtils.resolveColor(BalanceResources.Colors.amount);
            prefix = "+";
            // Example: income with amount 12.50 gives "<b>+12.50</b>", which Html.fromHtml below
            // renders as bold "+12.50".
            sInoutVlaue = "<b>" + prefix + itemModel.getUi_ie_amount() + "</b>";

        } else if (itemModel.isOutcome()) {
            valueColor = AppUtils.resolveColor(BalanceResources.Colors.amount);
            prefix = "-";
            sInoutVlaue = "<b>" + prefix + itemModel.getUi_ie_amount() + "</b>";
        }
        tInoutValue.setText(Html.fromHtml(sInoutVlaue));
        tInoutValue.setTextColor(valueColor);
        // The balance is put after a fixed currency label with no formatting, so it shows exactly
        // as the model returns it.
        tvBanlance.setText("余额 ￥" + itemModel.getAccount_amount());

        tvInoutNote.setText(itemModel.getRemark());
        // The remark view is shown only when the remark text is not empty. The detail hint is
        // shown only for order entries.
        AppUtils.setVisible(tvInoutNote, !AppUtils.isEmptyText(itemModel.getRemark()));
        AppUtils.setVisible(tvInoutDetail, itemModel.isOrder());
        // GONE on later rows removes the divider from layout, so it takes no space there.
        // FinanceDetailAdapter uses INVISIBLE instead.
        if (position == 0) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }

        return view;
    }
}
