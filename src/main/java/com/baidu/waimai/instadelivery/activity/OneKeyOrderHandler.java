package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.baidu.waimai.instadelivery.model.AddOrder.OnekeyOrderReceiveModel;
import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.logisticslib.view.loadingview.LoadingDialogHelper;
import com.baidu.waimai.logisticslib.web.JsonResultProvider;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class OneKeyOrderHandler
        implements JsonResultProvider
{
    OneKeyOrderHandler(InstaWebviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final JSONObject buildJson(String params)
    {
        try
        {
            // only validates the payload; malformed JSON ends here
            new JSONObject(params);
            OnekeyOrderReceiveModel model = (OnekeyOrderReceiveModel)(new Gson()).fromJson(params, OnekeyOrderReceiveModel.class);
            String child = UserInfoStore.getInstance().getOnekeyShop();
            if (TextUtils.isEmpty(child))
            {
                openOneKeySettings();
            } else
            {
                ShopListModel.Shop shop = (ShopListModel.Shop)(new Gson()).fromJson(child, ShopListModel.Shop.class);
                // The dialog is created once per activity and reused by later requests; the
                // callback dismisses it when loading ends.
                if (activity.loadingDialog == null)
                    activity.loadingDialog = new LoadingDialogHelper(activity.activity);
                activity.loadingDialog.show();
                ApiClient.getInstance().checkShopStatus(shop.getWl_shop_id(), new OneKeyShopCallback(this, activity.activity, model));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Every path returns null; outcomes are reported only by starting screens or posting
        // events.
        return null;
    }

    /**
     * Clears the stored shop so later requests also fall back here, prompts with a toast, and
     * opens the one-key settings screen.
     */
    final void openOneKeySettings()
    {
        UserInfoStore.getInstance().setOnekeyShop("");
        AppUtils.showToast("\u8bf7\u9009\u62e9\u4e00\u952e\u53d1\u5355\u5730\u5740");
        Intent intent = new Intent(activity.activity, OnekeyOrderSetActivity.class);
        activity.startActivity(intent);
    }

    final InstaWebviewActivity activity;
}
