/*
 * When a shop is picked in the shop chooser list, it first records a StatService event with the
 * label eventLabel and a count of 1, then has ChooseShopActivity finish with that shop.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.mobstat.StatService;
import com.baidu.waimai.instadelivery.model.ShopListModel;

final class ShopItemSelectListener implements com.baidu.waimai.instadelivery.adapter.ShopChooseAdapter.ShopSelectListener {
    final ChooseShopActivity activity;

    ShopItemSelectListener(ChooseShopActivity chooseshopactivity) {
        activity = chooseshopactivity;
    }

    @Override
    public final void onShopSelected(ShopListModel.Shop shop) {
        StatService.onEvent(activity.self, "newOrder.address.filler", "eventLabel", 1);
        activity.finishWithShop(shop);
    }
}
