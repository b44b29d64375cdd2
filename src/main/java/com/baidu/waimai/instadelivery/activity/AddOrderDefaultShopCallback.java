/*
 * Receives the default-shop reply and copies the shop's name, address, id, phone, city and create
 * place into the order form's sender fields.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

/**
 * Shows the account's default sender shop on the order form.
 */
final class AddOrderDefaultShopCallback extends ApiCallback<ShopListModel.Shop> {
    final AddOrderActivity activity;

    AddOrderDefaultShopCallback(AddOrderActivity activity, Activity self) {
        super(self);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ShopListModel.Shop shop) {
        super.onSuccess(shop);
        // A null shop leaves the sender as it was, and nothing is shown here.
        if (shop != null) {
            activity.setSendShop(shop.getName(), shop.getAddress(), shop.getWl_shop_id(), shop.getPhone(),
                    shop.getCity_id(), shop.getCreate_place());
        }
    }
}
