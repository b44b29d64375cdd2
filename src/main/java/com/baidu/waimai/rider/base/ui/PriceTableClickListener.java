/*
 * Opens the city price table in WebviewActivity. It builds the page address from the protocol,
 * host and port in RiderNetInterface plus a fixed path, and passes it along with a title and the
 * current city name from UserInfoStore.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.baidu.waimai.rider.base.activity.WebviewActivity;
import com.baidu.waimai.rider.base.net.RiderNetInterface;
import com.baidu.waimai.rider.base.store.UserInfoStore;

final class PriceTableClickListener implements View.OnClickListener {
    final Context context;

    PriceTableClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // The parts are joined with no separators, so any ":" or "//" must already be inside the
        // constants.
        String url = RiderNetInterface.SERVER_PROTOCOL + RiderNetInterface.SERVER_URL + RiderNetInterface.SERVER_PORT
                + "/open/h5/citypricelist";
        Intent i = new Intent(context, WebviewActivity.class);
        i.putExtra("url", url);
        i.putExtra("title", "价格表");
        i.putExtra("right_title", UserInfoStore.getInstance().getCityName());
        // city_id is added only when it is non-empty, so the page receives no city_id extra rather
        // than an empty one.
        if (!TextUtils.isEmpty(UserInfoStore.getInstance().getCityId())) {
            i.putExtra("city_id", UserInfoStore.getInstance().getCityId());
        }
        context.startActivity(i);
    }
}
