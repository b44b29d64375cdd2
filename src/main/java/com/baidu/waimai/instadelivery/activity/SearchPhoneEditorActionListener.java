/*
 * Treats the keyboard's Next action in the phone search field as going back through
 * SearchPhoneActivity.back().
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchPhoneEditorActionListener implements TextView.OnEditorActionListener{
    final SearchPhoneActivity activity;

    SearchPhoneEditorActionListener(SearchPhoneActivity activity){
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The method returns true only for IME_ACTION_NEXT, which consumes that action, and any
        // other action id returns false so default handling still applies.
        boolean flag = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.back();
            flag = true;
        }
        return flag;
    }

}
