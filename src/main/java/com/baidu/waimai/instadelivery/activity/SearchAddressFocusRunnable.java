/*
 * Focuses the address search field and then opens the soft keyboard for the activity, with focus
 * requested before the keyboard is shown.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.rider.base.ui.ViewUtils;

final class SearchAddressFocusRunnable implements Runnable {
    final SearchAddressActivity activity;

    SearchAddressFocusRunnable(SearchAddressActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mSearchEt.requestFocus();
        ViewUtils.showKeyboard(activity.self);
    }

}
