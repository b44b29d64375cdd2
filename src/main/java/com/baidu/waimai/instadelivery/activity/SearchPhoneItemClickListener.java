/*
 * Handles a tap on a phone suggestion. A row with a non-empty phone finishes the activity with its
 * phone, coordinates, POI name and address, and any other row shows an alert saying the data is
 * incomplete and asking for the number to be entered by hand.
 */
package com.baidu.waimai.instadelivery.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.waimai.instadelivery.model.AddOrder.PhoneSugModel;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class SearchPhoneItemClickListener implements AdapterView.OnItemClickListener {
    final SearchPhoneActivity activity;

    SearchPhoneItemClickListener(SearchPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item is read at the clicked position from the adapter of the list's refreshable view
        // and cast to PhoneSugItem.
        PhoneSugModel.PhoneSugItem model = (PhoneSugModel.PhoneSugItem) activity.mLvAddressSearch.getListView().getRefreshableView().getAdapter().getItem(position);
        // TextUtils.isEmpty treats both null and "" as empty, so a null item or a missing phone
        // goes to the alert, while the coordinates and names are passed on without checks.
        if (model != null && !TextUtils.isEmpty(model.getPhone())) {
            activity.finishWithResult(model.getPhone(), model.getLatitude(), model.getLongitude(),
                    model.getPoi_name(), model.getAddress());
        } else {
            AppUtils.showAlert("服务数据不完整，请正常输入手机号后返回");
        }
    }
}
