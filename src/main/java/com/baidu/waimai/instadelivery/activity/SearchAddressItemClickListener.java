/*
 * Handles a tap on an address suggestion row by fetching that row's POI model, passing it to the
 * activity's onPoiSelected and then hiding the keyboard.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.waimai.instadelivery.model.AddOrder.PoiSugModel;
import com.baidu.waimai.rider.base.ui.ViewUtils;

final class SearchAddressItemClickListener implements AdapterView.OnItemClickListener {
    final SearchAddressActivity activity;

    SearchAddressItemClickListener(SearchAddressActivity activity){
        this.activity = activity;
    }

   @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read at the clicked position from the adapter of the list's refreshable view
        // and cast to PoiModel, so an item of another type throws ClassCastException.
        PoiSugModel.PoiModel model = (PoiSugModel.PoiModel) activity.mLvAddressSearch.getListView().getRefreshableView().getAdapter().getItem(position);
        SearchAddressActivity.onPoiSelected(activity, model);
        ViewUtils.hideKeyboard(activity.self);
    }
}
