/*
 * Callback for one province's cities: on success it stores the list, rebuilds the wheel items,
 * loads them into the picker's second wheel and resets that wheel to the top, then restores the
 * earlier city when the same province is shown. onFinished reattaches the confirm listener that
 * BindBankWheelListener detaches when scrolling starts.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.balance.ui.model.CityListModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class BindBankCityListCallback extends RiderCallBack<CityListModel> {
    private final BindBankCardActivity activity;

    BindBankCityListCallback(BindBankCardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(CityListModel obj) {
        CityListModel cityListModel = (CityListModel) obj;
        super.onResultSuccess(cityListModel);
        if (cityListModel != null) {
            activity.cityList = cityListModel.getList();
            BindBankCardActivity.fillCityWheelItems(activity, cityListModel);
            activity.cityPicker.setSecondItems(activity.cityWheelItems);
            // Resetting to index 0 first means a new province starts at its first city unless the
            // check below restores the saved one.
            activity.cityPicker.getSecondWheel().setCurrentItem(0);
            // Restore the previously chosen entry when the same province is shown again
            if (activity.selectedProvince != null && activity.selectedCity != null && activity.cityPicker.getFirstItem() != null && !AppUtils.isEmptyText(activity.cityPicker.getFirstItem().getKey())
                    && activity.cityPicker.getFirstItem().getKey().equals(activity.selectedProvince.getKey())) {
                activity.cityPicker.setSecondIndex(activity.selectedCity.getPosition());
            }
        }
    }

    @Override
    public final void onResultFailure(int code, String message) {
        super.onResultFailure(code, message);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        // Reattaching here rather than in onResultSuccess lets confirm come back whenever
        // onFinished runs, not only after a successful load.
        activity.cityPicker.setConfirmListener(activity.pickerListener);
    }
}
