/*
 * Wraps a platform Toast that is built once per instance with empty text. makeText sets the
 * message and duration, and show and cancel forward to that Toast.
 */
package com.baidu.waimai.logisticslib.toast;

import android.content.Context;
import android.widget.Toast;

public final class SystemToast implements Toaster {
    private Toast toast;
    private Context context;

    public static Toaster makeText(Context context, String msg, long duration) {
        SystemToast st = new SystemToast(context);
        st.toast.setText(msg);
        return st.setDuration(duration);
    }

    private SystemToast(Context context) {
        this.context = context;
        this.toast = Toast.makeText(context, "", 0);
    }

    @Override
    public final Toaster setDuration(long duration) {
        // The long is cast to int and passed to Toast unchanged; no mapping like the one in
        // CustomToast's params is done.
        this.toast.setDuration((int) duration);
        return this;
    }

    @Override
    public final void show() {
        if (this.toast != null) {
            this.toast.show();
        }
    }

    @Override
    public final void cancel() {
        if (this.toast != null) {
            this.toast.cancel();
        }
    }
}
