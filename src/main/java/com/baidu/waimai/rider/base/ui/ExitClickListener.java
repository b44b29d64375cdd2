/*
 * Handles the exit button of the network dialog: it posts event 1 through EventPoster, then
 * finishes the stored context. That context must be an Activity, or the cast throws
 * ClassCastException.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class ExitClickListener
        implements DialogInterface.OnClickListener {
    final Context context;

    ExitClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventPoster eventPoster = EventPoster.EventPosterHolder.INSTANCE;
        EventPoster.post(1);
        ((Activity) this.context).finish();
    }
}
