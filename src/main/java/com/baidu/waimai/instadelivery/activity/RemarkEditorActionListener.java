/*
 * Consumes the Enter key on the remark editor by returning true only for a key event with
 * KEYCODE_ENTER; any other action is left unhandled.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class RemarkEditorActionListener implements TextView.OnEditorActionListener {
    final RemarkActivity activity;

    RemarkEditorActionListener(RemarkActivity remarkActivity) {
        this.activity = remarkActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME actions deliver no key event
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
