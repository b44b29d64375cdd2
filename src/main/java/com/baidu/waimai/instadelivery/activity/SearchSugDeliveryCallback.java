/*
 * Handles the shop suggestion response for the delivery address screen. A non-null result goes to
 * onShopSugLoaded and then refreshes the city view. dismissLoading redraws the adapter and makes
 * the city area clickable again.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.DeliveryAddress;
import com.baidu.waimai.instadelivery.model.ShopSugListModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.store.UserInfoStore;

final class SearchSugDeliveryCallback extends ApiCallback<ShopSugListModel> {
    final SearchSugDeliveryActivity activity;

    SearchSugDeliveryCallback(SearchSugDeliveryActivity activity, Activity activity1){
        super(activity1);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ShopSugListModel entity) {
        ShopSugListModel shopSugListModel = (ShopSugListModel) entity;
        super.onSuccess(shopSugListModel);
        if (shopSugListModel != null) {
            SearchSugDeliveryActivity.onShopSugLoaded(activity, shopSugListModel);
            activity.mSelectCityView.refresh();
        } else if (UserInfoStore.getInstance().isLogin2()) {
            activity.addressList.clear();
            activity.addressList.add(new DeliveryAddress(null, null, "", "", false, false, true));
            activity.mSelectCityView.refresh();
        }
    }

    @Override
    public final void handleErrorCode(int statusCode, String errorDisplay) {
        // Error handling is left to the base ApiCallback.
        super.handleErrorCode(statusCode, errorDisplay);
    }

    @Override
    public final void dismissLoading() {
        super.dismissLoading();
        // The redraw follows the base dismissal, so the list shows whatever addressList now holds.
        activity.addressAdapter.notifyDataSetChanged();
        activity.mRlCityArea.setClickable(true);
    }
}
