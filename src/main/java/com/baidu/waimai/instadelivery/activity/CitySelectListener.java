/*
 * Returns the city chosen in SelectCityView to whoever started ChooseCityActivity. The selected
 * entry's city id and name go into a result intent under city_id and city_name with result code
 * 291, and the activity closes through finishActivity. A null entry or null data is ignored
 * without any feedback, and onSelectStart does nothing.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;

import com.baidu.waimai.instadelivery.model.CityAdapterModel;
import com.baidu.waimai.instadelivery.model.CityModel;
import com.baidu.waimai.instadelivery.widge.SelectCityView;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class CitySelectListener implements SelectCityView.OnCitySelectListener {
    final ChooseCityActivity activity;

    CitySelectListener(ChooseCityActivity choosecityactivity) {
        activity = choosecityactivity;
    }

    @Override
    public final void onCitySelected(CityAdapterModel cityadaptermodel) {
        if (cityadaptermodel != null && cityadaptermodel.getData() != null) {
            CityModel citymodel = cityadaptermodel.getData();
            if (citymodel != null) {
                Intent intent = new Intent();
                intent.putExtra("city_id", citymodel.getId());
                intent.putExtra("city_name", citymodel.getName());
                // The caller has to check for this same code, 291, to read the extras.
                activity.setResult(291, intent);
                activity.finishActivity();
            } else {
                AppUtils.showToast("\u5730\u5740\u6570\u636E\u51FA\u9519\uFF0C\u8BF7\u91CD\u65B0\u9009\u62E9");
            }
        }
    }

    @Override
    public final void onSelectStart() {
    }
}
