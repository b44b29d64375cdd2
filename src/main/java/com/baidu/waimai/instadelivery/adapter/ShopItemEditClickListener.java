/*
 * Handles the edit button on each row of the shipping-origin list. It copies the row's shop fields
 * into intent extras and opens SendAddressDetailActivity with isEdit true, using the owning
 * adapter's context.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.content.Intent;
import android.view.View;

import com.baidu.waimai.instadelivery.activity.SendAddressDetailActivity;
import com.baidu.waimai.instadelivery.model.ShopListModel;

/**
 * 发货起点管理列表中编辑按钮的点击事件
 */
final class ShopItemEditClickListener implements View.OnClickListener {
    /**
     * The adapter is read only for its context when a click starts the activity.
     */
    final SendShopItemAdapter owner;
    final ShopListModel.Shop shop;

    ShopItemEditClickListener(SendShopItemAdapter owner, ShopListModel.Shop shop) {
        this.owner = owner;
        this.shop = shop;
    }

    @Override
    public final void onClick(View v) {
        Intent intent_edit = new Intent(owner.context, SendAddressDetailActivity.class);
        intent_edit.putExtra("city_id", shop.getCity_id());
        intent_edit.putExtra("cityName", shop.getCity_name());
        intent_edit.putExtra("lat", shop.getShop_latitude());
        intent_edit.putExtra("lng", shop.getShop_longitude());
        intent_edit.putExtra("wl_shopid", shop.getWl_shop_id());
        intent_edit.putExtra("shopName", shop.getName());
        // The shop's address is sent as poiName and its detail address as shopAddressDetail, the
        // same mapping ShopEditClickListener uses.
        intent_edit.putExtra("poiName", shop.getAddress());
        intent_edit.putExtra("shopAddressDetail", shop.getDetail_address());
        intent_edit.putExtra("shopPhone", shop.getPhone());
        intent_edit.putExtra("createPlace", shop.getCreate_place());
        intent_edit.putExtra("isEdit",true);
        owner.context.startActivity(intent_edit);
    }
}
