/*
 * Row tap handler that passes its bound shop to the adapter's ShopSelectListener. It reads the
 * listener at click time, so a listener set later still gets taps, and it does nothing while none
 * is set.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.view.View;

import com.baidu.waimai.instadelivery.model.ShopListModel;

final class ShopItemClickListener implements View.OnClickListener {

    final ShopListModel.Shop shop;
    final ShopChooseAdapter adapter;

    ShopItemClickListener(ShopChooseAdapter adapter, ShopListModel.Shop shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onShopSelected(this.shop);
        }
    }
}
