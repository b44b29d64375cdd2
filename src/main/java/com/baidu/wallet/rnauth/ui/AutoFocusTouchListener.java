/*
 * Calls autoFoucus on the detection activity when a touch begins.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.MotionEvent;
import android.view.View;

class AutoFocusTouchListener implements View.OnTouchListener {

    AutoFocusTouchListener(IdentityCardDetectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is consumed; move and up return false, so those events are left to the
        // view's other handling.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        activity.autoFoucus();

        return true;
    }

    final IdentityCardDetectionActivity activity;
}
