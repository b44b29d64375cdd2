/*
 * Opens SendAddressDetailActivity in edit mode for one shop in the shop choice list. The shop's
 * city, coordinates, ids, name, addresses, phone and creation place go along as intent extras.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.content.Intent;
import android.view.View;

import com.baidu.waimai.instadelivery.activity.SendAddressDetailActivity;
import com.baidu.waimai.instadelivery.model.ShopListModel;

final class ShopEditClickListener implements View.OnClickListener {
    final ShopChooseAdapter parent;
    final ShopListModel.Shop shop;

    /**
     * The adapter is kept only for its context, which starts the activity.
     */
    ShopEditClickListener(ShopChooseAdapter parent, ShopListModel.Shop shop) {
        this.parent = parent;
        this.shop = shop;
    }

    @Override
    public final void onClick(View v) {
        //点击编辑按钮
        Intent intent = new Intent(parent.context, SendAddressDetailActivity.class);
        intent.putExtra("city_id", shop.getCity_id());
        intent.putExtra("cityName", shop.getCity_name());
        intent.putExtra("lat", shop.getShop_latitude());
        intent.putExtra("lng", shop.getShop_longitude());
        intent.putExtra("wl_shopid", shop.getWl_shop_id());
        intent.putExtra("shopName", shop.getName());
        intent.putExtra("poiName", shop.getAddress());
        intent.putExtra("shopAddressDetail", shop.getDetail_address());
        intent.putExtra("shopPhone", shop.getPhone());
        intent.putExtra("createPlace", shop.getCreate_place());
        // These extra keys must stay identical to the ones ShopItemEditClickListener sends, since
        // both open the same detail screen.
        intent.putExtra("isEdit",true);
        parent.context.startActivity(intent);
    }
}
