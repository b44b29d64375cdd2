/*
 * Handles SelectCityView events for the address search screen: a chosen city goes to the
 * activity's static onCitySelected helper, and onSelectStart makes the city area clickable.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.instadelivery.model.CityAdapterModel;
import com.baidu.waimai.instadelivery.model.CityModel;
import com.baidu.waimai.instadelivery.widge.SelectCityView;

/**
 * 城市列表事件回调
 */
final class CitySelectListener2 implements SelectCityView.OnCitySelectListener {
	
    CitySelectListener2(SearchSugReceiveActivity activity) {
        this.activity = activity;
    }

	private final SearchSugReceiveActivity activity;

    @Override
    public final void onCitySelected(CityAdapterModel cityAdapterModel) {
        // Null entries or entries with no CityModel are dropped, so the activity never receives a
        // null city.
        if (cityAdapterModel != null
                && cityAdapterModel.getData() != null) {
            CityModel cityModel = cityAdapterModel.getData();
            SearchSugReceiveActivity.onCitySelected(activity, cityModel);
        }
    }

    @Override
    public final void onSelectStart() {
        activity.mRlCityArea.setClickable(true);
    }
    
}
