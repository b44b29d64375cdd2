/*
 * Handles taps on the platform list: it maps the tapped position to a platform, ignores disabled
 * platforms, and makes the tapped one the single selected platform, updating the amount and
 * redrawing the list.
 */
package com.baidu.waimai.cashier.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.waimai.cashier.model.RiderPayPlatItemModel;

import java.util.ArrayList;

final class PayPlatItemClickListener implements AdapterView.OnItemClickListener {
    final CashierFragment fragment;

    PayPlatItemClickListener(CashierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Position 0 is the header view added in onCreateView, not a platform.
        if(index == 0) {//第一个item
            return;
        }
        final ArrayList<RiderPayPlatItemModel> checkList = fragment.cashierModel.getPayPlatList();

        // Positions are shifted by the header, so position 2 means platform index 1; a platform
        // with status 0 cannot be chosen.
        if (checkList.get(index - 1).getStatus() == 0) {
            return;
        }
        if (checkList != null && checkList.size() > 0) {
            int size = checkList.size();
            // Sets selected to 1 on the tapped platform and 0 on all others, so exactly one row is
            // flagged afterwards.
            for (int i = 0 ; i < size; i++) {
                RiderPayPlatItemModel item = checkList.get(i);
                if (i == index - 1) {
                    item.setSelected(1);
                    fragment.selectedPayPlat = item;
                    //金额
                    String amount = item.getAmount();
                    // The amount text keeps its previous value if the new platform has no amount.
                    if (!TextUtils.isEmpty(amount)) {
                        fragment.amountText.setText("" + amount +"");
                    }
                } else {
                    item.setSelected(0);
                }
            }
            // The flags were changed on the model objects, so the adapter is told to redraw.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
