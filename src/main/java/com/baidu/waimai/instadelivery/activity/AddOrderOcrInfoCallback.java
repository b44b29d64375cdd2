/*
 * Turns the scan reply into extras for OcrPreviewActivity: the phone and address always, the
 * recognised place when there is one. The form's own city id is added as well.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.content.Intent;

import com.baidu.waimai.instadelivery.model.AddOrder.OcrModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

/**
 * Opens the scan result for checking; it comes back as request 1005.
 */
final class AddOrderOcrInfoCallback extends ApiCallback<OcrModel> {
    final AddOrderActivity activity;

    AddOrderOcrInfoCallback(AddOrderActivity activity, Activity self) {
        super(self);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(OcrModel model) {
        super.onSuccess(model);
        // A null model opens nothing.
        if (model == null) {
            return;
        }
        Intent intent = new Intent(activity, OcrPreviewActivity.class);
        intent.putExtra("phone", model.getPhone());
        intent.putExtra("address", model.getAddress());
        // The city comes from the form, not the scan, so the preview works in the order's city.
        intent.putExtra("city_id", activity.orderModel.cityId);
        // Without a recognised place, no poiName, poi_address, lat or lng extras are added, and
        // the preview has to cope with their absence.
        if (model.getPoi() != null) {
            intent.putExtra("poiName", model.getPoi().getPoiName());
            intent.putExtra("poi_address", model.getPoi().getAddress());
            intent.putExtra("lat", model.getPoi().getLatitude());
            intent.putExtra("lng", model.getPoi().getLongitude());
        }
        activity.intentForResult(intent, 1005);
    }
}
