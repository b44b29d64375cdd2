/*
 * Hides a CustomToast on the holder's handler. When the shown view is attached to a window, it
 * dismisses and drops the dialog and clears view, so handleShow treats the same view as new next
 * time.
 */
package com.baidu.waimai.logisticslib.toast;

import android.app.Activity;
import android.util.Log;

final class HideTask implements Runnable {
    final CustomToast.ToastParams params;

    HideTask(CustomToast.ToastParams params) {
        this.params = params;
    }

    @Override
    public final void run() {
        CustomToast.ToastParams toastParams = params;
        try {
            Log.v("WMCustomToast", "HANDLE HIDE: " + toastParams + " mView=" + toastParams.view);
            if (toastParams.view != null) {
                // Dismisses only when the view is attached, including while its activity is finishing.
                if (toastParams.view.getWindowToken() != null) {
                    // The Activity cast throws for other context types; the catch absorbs this,
                    // and the pending view is still cleared below.
                    if (!((Activity) toastParams.view.getContext()).isFinishing()) {
                        toastParams.view = null;

                        if (toastParams.dialog != null) {
                            toastParams.dialog.dismiss();
                            toastParams.dialog = null;
                        }
                    } else if (toastParams.dialog != null) {
                        toastParams.view = null;
                        toastParams.dialog.dismiss();
                        toastParams.dialog = null;
                    }
                }
            }
        } catch (Exception exception) {
            //discarded
        }
        // Outside the try, so the pending view is cleared even when dismissal fails.
        params.nextView = null;
    }
}
