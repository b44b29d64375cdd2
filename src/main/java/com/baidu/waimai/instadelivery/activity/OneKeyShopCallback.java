package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.baidu.waimai.instadelivery.model.AddOrder.OneKeyModel;
import com.baidu.waimai.instadelivery.model.AddOrder.OnekeyOrderReceiveModel;
import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class OneKeyShopCallback extends ApiCallback<ShopListModel.Shop>
{
    OneKeyShopCallback(OneKeyOrderHandler onekeyorderhandler, Activity activity, OnekeyOrderReceiveModel onekeyorderreceivemodel)
    {
        super(activity);
        owner = onekeyorderhandler;
        model = onekeyorderreceivemodel;
    }

    @Override
    public final void dismissLoading()
    {
        super.dismissLoading();
        // Relies on the handler having created loadingDialog before it sent the request.
        owner.activity.loadingDialog.dismiss();
    }

    @Override
    public final void handleErrorCode(int i, String s)
    {
        super.handleErrorCode(i, s);
        if (i == 200020)
        {
            UserInfoStore.getInstance().setOnekeyShop("");
            Intent intent = new Intent(owner.activity.activity, OnekeyOrderSetActivity.class);
            owner.activity.startActivity(intent);
        }
    }

    @Override
    public final void onSuccess(ShopListModel.Shop obj)
    {
        ShopListModel.Shop shop = (ShopListModel.Shop)obj;
        super.onSuccess(shop);
        if (shop == null || TextUtils.isEmpty(shop.getWl_shop_id()))
        {
            owner.openOneKeySettings();
            return;
        } else
        {
            // The server's copy replaces the stored shop JSON, so the next request reads the
            // newest data.
            String shopString = (new Gson()).toJson(shop);
            UserInfoStore.getInstance().setOnekeyShop(shopString);
            EventPoster.getInstance().postWithData(39, new OneKeyModel(shop, model));
            owner.activity.finish();
            return;
        }
    }

    final OnekeyOrderReceiveModel model;
    final OneKeyOrderHandler owner;
}
