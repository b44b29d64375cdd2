/*
 * Handles the receiving address suggestion response by letting the base class process it first and
 * then applying it through onReceiveSugLoaded. On dismissLoading, an empty adapter hides the list,
 * the list is redrawn and the city area becomes clickable again.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.ReceiveAddrSugModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class SearchSugReceiveCallback extends ApiCallback<ReceiveAddrSugModel> {
    final SearchSugReceiveActivity activity;

    SearchSugReceiveCallback(SearchSugReceiveActivity activity, Activity activity1){
        super(activity1);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ReceiveAddrSugModel entity) {
        ReceiveAddrSugModel sugListModel = (ReceiveAddrSugModel) entity;
        // Unlike the delivery callback, this passes a null model on to onReceiveSugLoaded as well.
        super.onSuccess(sugListModel);
        SearchSugReceiveActivity.onReceiveSugLoaded(activity, sugListModel);
    }

    @Override
    public final void handleErrorCode(int statusCode, String errorDisplay) {
        super.handleErrorCode(statusCode, errorDisplay);
    }

    @Override
    public final void dismissLoading(){
        super.dismissLoading();
        // The item count is read before notifyDataSetChanged, so the check uses the adapter's
        // current count.
        if (activity.addressAdapter.getItemCount() == 0){
            AppUtils.hide(activity.mAddressRecyclerView);
        }
        activity.addressAdapter.notifyDataSetChanged();
        activity.mRlCityArea.setClickable(true);
    }
}
