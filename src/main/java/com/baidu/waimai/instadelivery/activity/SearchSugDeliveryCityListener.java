/*
 * Relays city picks from SelectCityView to the delivery address activity, and makes the city area
 * clickable again when a selection starts.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.instadelivery.model.CityAdapterModel;
import com.baidu.waimai.instadelivery.model.CityModel;
import com.baidu.waimai.instadelivery.widge.SelectCityView;

final class SearchSugDeliveryCityListener implements SelectCityView.OnCitySelectListener {
    final SearchSugDeliveryActivity activity;

    SearchSugDeliveryCityListener(SearchSugDeliveryActivity activity){
        this.activity = activity;
    }



    @Override
    public final void onCitySelected(CityAdapterModel model) {
        // A null selection, or one without CityModel data, is ignored and onCitySelected is not
        // called.
        if (model != null && model.getData() != null) {
            CityModel cityModel = model.getData();
            SearchSugDeliveryActivity.onCitySelected(activity, cityModel);
        }
    }

    @Override
    public void onSelectStart() {
        activity.mRlCityArea.setClickable(true);
    }
}
