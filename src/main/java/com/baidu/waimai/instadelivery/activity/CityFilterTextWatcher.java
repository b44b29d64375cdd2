/*
 * Filters the city list as the user types: every text change hides the floating section title and
 * passes the full current text to CityListActivity.filterData; the before and after callbacks do
 * nothing.
 */
package com.baidu.waimai.instadelivery.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CityFilterTextWatcher implements TextWatcher {
    final CityListActivity activity;

    CityFilterTextWatcher(CityListActivity citylistactivity) {
        activity = citylistactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        // CityListScrollListener shows the title again on the next scroll unless the list is
        // resting at its top.
        activity.titleLayout.setVisibility(8);
        activity.filterData(charsequence.toString());
    }
}
