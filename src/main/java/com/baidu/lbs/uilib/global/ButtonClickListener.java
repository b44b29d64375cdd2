/*
 * Click handler shared by both buttons of GlobalMsgActivity: close only finishes the screen, while
 * confirm finishes it and then schedules the launch of the next screen.
 */
package com.baidu.lbs.uilib.global;

import android.os.Handler;
import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    final GlobalMsgActivity activity;

    ButtonClickListener(GlobalMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v == activity.closeButton) {
            activity.finish();
        } else if (v == activity.confirmButton) {
            activity.finish();
            // The Handler binds to the clicking thread's looper, and the launch runs 100 ms after
            // finish() is requested.
            new Handler().postDelayed(new LaunchNextRunnable(activity), 100);
        }
    }
}
