/*
 * Handles a tap on one city row of SelectCityView. It ignores rows with no data and header or
 * footer rows. Otherwise it updates the view's selection and notifies the view's listener.
 */
package com.baidu.waimai.instadelivery.widge;

import android.view.View;

import com.baidu.waimai.instadelivery.model.CityAdapterModel;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class CityItemClickListener implements View.OnClickListener {

    final SelectCityView selectCityView;
    final CityAdapterModel model;

    CityItemClickListener(SelectCityView selectCityView, CityAdapterModel model) {
        this.selectCityView = selectCityView;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        if (model.getData() == null) {
            return;
        }
        if (model.isHeader() || model.isFooter()) {
            return;
        }
        // The selection is stored before the listener runs, so the listener can read it through
        // the view's getters. A city with a name but a null id still reaches the listener, while
        // the previous selection stays in place.
        if (model.getData().getName() != null && model.getData().getId() != null) {
            selectCityView.selectedCityId = model.getData().getId();
            selectCityView.selectedCityName = model.getData().getName();
        }
        if (selectCityView.listener != null && model.getData() != null
                && !AppUtils.isEmptyText(model.getData().getName())) {
            selectCityView.listener.onCitySelected(model);
        }
    }
}
