/*
 * Returns the picked city to the caller: the selected adapter row's name and id go into a result
 * intent under cityName and city_id, the result code is -1 (Activity.RESULT_OK), and the list
 * activity finishes.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;

import com.baidu.waimai.instadelivery.sortlistview.SortModel;
import com.baidu.waimai.rider.base.callback.ItemSelectCallback;

final class CityItemClickListener implements ItemSelectCallback {
    final CityListActivity activity;

    CityItemClickListener(CityListActivity citylistactivity) {
        activity = citylistactivity;
    }

    @Override
    public final void onSelect(int position) {
        // The position is used directly as the adapter index, and the item is cast to SortModel.
        SortModel sortmodel = (SortModel) activity.adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("cityName", sortmodel.getName());
        intent.putExtra("city_id", sortmodel.getId());
        activity.setResult(-1, intent);
        activity.finish();
    }
}
