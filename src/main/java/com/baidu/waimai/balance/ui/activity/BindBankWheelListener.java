/*
 * Scroll listener for the province wheel: when scrolling ends on an item, it records that index in
 * retryCount and loads that province's cities, passing true as loadCities' second argument.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.balance.ui.model.ProvinceItemModel;

import kankan.wheel.widget.WheelView;

final class BindBankWheelListener implements kankan.wheel.widget.OnWheelScrollListener {
    private final BindBankCardActivity activity;

    BindBankWheelListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollingStarted() {
        // Confirm is disabled until the city list for the new province has loaded
        activity.cityPicker.setConfirmListener((View.OnClickListener) null);
    }

    @Override
    public final void onScrollingFinished(WheelView wheelView) {
        // Before the province list arrives there is nothing to look up, so a scroll then only
        // leaves confirm detached until a city load finishes.
        if (activity.provinceList != null) {
            ProvinceItemModel provinceItemModel = (ProvinceItemModel) activity.provinceList.get(wheelView.getCurrentItem());
            if (provinceItemModel != null) {
                activity.retryCount = wheelView.getCurrentItem();
                activity.loadCities(provinceItemModel.getProvinceId(), true);
            }
        }
    }
}
