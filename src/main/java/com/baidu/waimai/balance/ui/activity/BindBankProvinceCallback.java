/*
 * Callback for the province list: on success it stores the list and at once starts loading the
 * first province's cities, while every outcome calls clearProvinceLoading.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.balance.ui.model.ProvinceItemModel;
import com.baidu.waimai.balance.ui.model.ProvinceListModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * Province list loader. clearProvinceLoading runs on success, failure and finish, so it can run more
 * than once per request.
 */
final class BindBankProvinceCallback extends RiderCallBack<ProvinceListModel> {
    private final BindBankCardActivity activity;

    BindBankProvinceCallback(BindBankCardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(ProvinceListModel obj) {
        ProvinceListModel provinceListModel = (ProvinceListModel) obj;
        super.onResultSuccess(provinceListModel);
        BindBankCardActivity.clearProvinceLoading(activity);
        if (provinceListModel != null) {
            activity.provinceList = provinceListModel.getList();
            // An empty list makes get(0) throw; the catch swallows that and any other exception,
            // so no city load starts and no error is shown.
            try {
                // Here loadCities gets false as its second argument, while BindBankWheelListener
                // passes true after a scroll.
                activity.loadCities(((ProvinceItemModel) activity.provinceList.get(0)).getProvinceId(), false);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onResultFailure(int code, String message) {
        super.onResultFailure(code, message);
        BindBankCardActivity.clearProvinceLoading(activity);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        BindBankCardActivity.clearProvinceLoading(activity);
    }
}
