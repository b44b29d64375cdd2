/*
 * Opens the privilege web page for the current user's city, then closes the side drawer.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.rider.base.store.UserInfoStore;

final class OrderListPrivilegeClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    OrderListPrivilegeClickListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getBusinessManager();
        // The URL is the API base URL plus a fixed path. The page opens with an empty second
        // argument and the city id and name from UserInfoStore.
        String url = ApiClient.getBaseUrl() + "/miaosong/h5/myprivilege";
        if (url != null) {
            this.activity.openWebPage(url, "", UserInfoStore.getInstance().getCityId(), UserInfoStore.getInstance().getCityName());
        }
        // Gravity 3 is Gravity.LEFT, so this closes the left-edge drawer.
        this.activity.mAtMeDl.closeDrawer(3);
    }
}
