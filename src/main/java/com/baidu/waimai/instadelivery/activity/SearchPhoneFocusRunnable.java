/*
 * Focuses the phone search field, shows the keyboard and moves the cursor to the end of any
 * existing text so that new input appends to it.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.rider.base.ui.ViewUtils;

final class SearchPhoneFocusRunnable implements Runnable {
    final SearchPhoneActivity activity;

    SearchPhoneFocusRunnable(SearchPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mSearchEt.requestFocus();
        ViewUtils.showKeyboard(activity.self);
        ViewUtils.moveCursorToEnd(activity.mSearchEt);
    }
}
