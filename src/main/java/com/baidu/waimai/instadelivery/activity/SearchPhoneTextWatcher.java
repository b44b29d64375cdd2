/*
 * Debounces phone suggestion lookups by having each edit cancel the pending postTask and repost it
 * 500 ms later, but only when the text is longer than four characters.
 */
package com.baidu.waimai.instadelivery.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchPhoneTextWatcher implements TextWatcher {
    final SearchPhoneActivity activity;

    SearchPhoneTextWatcher(SearchPhoneActivity activity){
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
        // The cancel happens before the length test, so deleting down to four characters also
        // drops a pending search: "13812" schedules one, and deleting to "1381" leaves none
        // queued.
        activity.handler.removeCallbacks(activity.postTask);
        if (!activity.mSearchEt.getText().toString().equals("") && activity.mSearchEt.getText().toString().length() > 4) {
            activity.handler.postDelayed(activity.postTask, 500L);
        }
    }
}
