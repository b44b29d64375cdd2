/*
 * Click handler whose only action is to call CityListActivity.loadCities, so every click reruns
 * the city loading.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class CityListClickListener implements android.view.View.OnClickListener {
    final CityListActivity activity;

    CityListClickListener(CityListActivity citylistactivity) {
        activity = citylistactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadCities();
    }
}
