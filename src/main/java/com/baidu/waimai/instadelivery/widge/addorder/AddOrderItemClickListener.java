/*
 * Forwards a tap on a list row to the owning AddOrderView, passing the view's pickupTimes list and
 * the tapped row's position to selectPickupTime.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;
import android.widget.AdapterView;

final class AddOrderItemClickListener implements AdapterView.OnItemClickListener {
    final AddOrderView addOrderView;

    AddOrderItemClickListener(AddOrderView addOrderView) {
        this.addOrderView = addOrderView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        addOrderView.selectPickupTime(addOrderView.pickupTimes, i);
    }
}
