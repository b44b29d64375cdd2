/*
 * Handles the city list API reply by rebuilding SelectCityView.cityList in place. If the reply
 * holds at least one city, onSuccess clears that shared list and writes three fixed rows: two rows
 * without data around one that holds SelectCityView's selectedCityId and selectedCityName. It then
 * adds every returned city after sorting. dismissLoading then tells the adapter that its data
 * changed.
 */
package com.baidu.waimai.instadelivery.widge;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.CityAdapterModel;
import com.baidu.waimai.instadelivery.model.CityModel;
import com.baidu.waimai.instadelivery.model.SelectCityModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.instadelivery.sortlistview.CharacterParser;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class CityListCallback extends ApiCallback<SelectCityModel> {
    final SelectCityView selectCityView;

    CityListCallback(SelectCityView selectCityView, Activity activity) {
        super(activity);
        this.selectCityView = selectCityView;
    }

    @Override
    public final void onSuccess(SelectCityModel obj) {
        SelectCityModel selectCityModel = (SelectCityModel) obj;
        super.onSuccess(selectCityModel);
        // A null reply leaves the list untouched. A reply whose city_list is null or empty leaves
        // the list cleared.
        if (selectCityModel != null) {
            if (this.selectCityView.cityList != null) {
                this.selectCityView.cityList.clear();
            }
            if (selectCityModel.getCity_list() != null && selectCityModel.getCity_list().size() > 0) {
                this.selectCityView.cityList.add(new CityAdapterModel(null, true, false, true));
                this.selectCityView.cityList.add(new CityAdapterModel(new CityModel(this.selectCityView.selectedCityId, this.selectCityView.selectedCityName), false, false, true));
                this.selectCityView.cityList.add(new CityAdapterModel(null, true, false, false));
                for (CityModel cityModel : selectCityModel.getCity_list()) {
                    // Null or nameless cities are skipped here but are still added below, without
                    // alpha keys. The key is the upper-cased pinyin of the name: if toPinyin gives
                    // "beijing", allAlpha becomes "BEIJING" and firstAlpha becomes "B".
                    if (!(cityModel == null || AppUtils.isEmptyText(cityModel.getName()))) {
                        String upperCase = CharacterParser.getInstance().toPinyin(cityModel.getName()).toUpperCase();
                        cityModel.setAllAlpha(upperCase);
                        cityModel.setFirstAlpha(String.valueOf(upperCase.charAt(0)));
                    }
                }
                // Rows are added by iterating getCity_list after sortByFirstAlpha, so any
                // reordering it makes to that list carries into cityList.
                SelectCityView.sortByFirstAlpha(selectCityModel.getCity_list());
                for (CityModel cityModel2 : selectCityModel.getCity_list()) {
                    this.selectCityView.cityList.add(new CityAdapterModel(cityModel2, false, false, false));
                }
            }
        }
    }

    @Override
    public final void handleErrorCode(int code, String message) {
        super.handleErrorCode(code, message);
    }

    @Override
    public final void dismissLoading() {
        // The adapter is refreshed and the listener is told after the base class has finished its
        // own dismissal. onSelectStart fires only when a listener is set.
        super.dismissLoading();
        this.selectCityView.adapter.notifyDataSetChanged();
        if (this.selectCityView.listener != null) {
            this.selectCityView.listener.onSelectStart();
        }
    }
}
