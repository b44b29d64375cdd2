package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.balance.ui.model.WheelItemModel;
import com.baidu.waimai.instadelivery.model.PicktimeList;
import com.baidu.waimai.instadelivery.net.ApiCallback;

import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.List;

/**
 * Fills the pickup time wheel from the server's list; the first entry is selected.
 */
final class AddOrderPickupTimeCallback extends ApiCallback<PicktimeList> {
    final AddOrderActivity activity;

    AddOrderPickupTimeCallback(AddOrderActivity activity, Activity self) {
        super(self);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PicktimeList list) {
        super.onSuccess(list);
        if (list == null || list.getPick_time_list() == null || list.getPick_time_list().isEmpty()) {
            return;
        }
        List<Long> times = list.getPick_time_list();
        activity.wheelItems.clear();
        for (int i = 0; i < times.size(); i++) {
            // The first entry is immediate pickup; the others are seconds since the epoch.
            String label = i == 0 ? "立即取货" : AppUtils.formatDate(times.get(i) * 1000, "MM月dd日 HH:mm");
            activity.wheelItems.add(new WheelItemModel(i, String.valueOf(times.get(i)), label));
        }
        select(activity, 0);
    }

    /**
     * Stores the wheel entry at index as the pickup time (epoch seconds in text form) and asks for
     * delivery options again, since they depend on it.
     */
    static void select(AddOrderActivity activity, int index) {
        WheelItemModel item = activity.wheelItems.get(index);
        activity.wheelSelectedIndex = index;
        activity.orderModel.pickup_time = item.getKey();
        activity.mTvPickupTime.setText(item.getValue());
        activity.requestDeliverRegion();
    }
}
