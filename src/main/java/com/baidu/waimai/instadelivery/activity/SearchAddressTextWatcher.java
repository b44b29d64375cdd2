/*
 * Debounces address searches while the user types. Every finished edit hides the POI map panel and
 * reschedules the activity's postTask 500 ms later, and the two other callbacks are empty.
 */
package com.baidu.waimai.instadelivery.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchAddressTextWatcher implements TextWatcher {
    final SearchAddressActivity activity;

    SearchAddressTextWatcher(SearchAddressActivity activity){
        this.activity = activity;
    }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (activity.mRlPoiMap.isShown()) {
            activity.mRlPoiMap.startAnimation(activity.bottomOutAnimation);
        }
        activity.mRlPoiMap.setVisibility(View.GONE);
        // The pending task is removed first, so only the last edit in a burst fires: typing "a"
        // and then "b" quickly cancels the task queued for "a", and one task runs 500 ms after
        // "b".
        activity.handler.removeCallbacks(activity.postTask);
        activity.handler.postDelayed(activity.postTask, 500L);
    }
}
