/*
 * Handles the reply to the version check started by checkUpdate. When an update is needed, it
 * creates the helper's shared update dialog once and shows it if hidden. Otherwise, and on failure
 * after the superclass handles it, it runs noUpdateCallback if one is set.
 */
package com.baidu.waimai.rider.base;

import android.app.Activity;

import com.baidu.waimai.rider.base.model.UpdateModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.Dialogs;

final class UpdateCheckCallBack extends RiderCallBack<UpdateModel> {
    final ActivityDialogHelper owner;
    final Runnable dismissCallback;
    final Runnable noUpdateCallback;

    UpdateCheckCallBack(ActivityDialogHelper owner, Activity activity) {
        super(activity);
        this.owner = owner;
        // This constructor sets both callbacks to null, so the no-update paths do nothing and the
        // dialog gets no dismiss callback.
        this.dismissCallback = null;
        this.noUpdateCallback = null;
    }

    @Override
    public final void onResultSuccess(UpdateModel result) {
        UpdateModel ui = result;
        if (ui.needUpdate()) {
            // Download details from the first reply are kept; later replies do not rebuild an
            // existing dialog.
            if (this.owner.updateDialog == null && this.owner.activity != null) {
                // The last argument is the negation of fouceUpdate, so a forced update passes
                // false.
                this.owner.updateDialog = Dialogs.showUpdateDialog(this.owner.activity, ui.getDownloadUrl(), ui.getDownloadSize(), ui.getTips(), this.dismissCallback, !ui.fouceUpdate());
            }
            if (this.owner.updateDialog != null && !this.owner.updateDialog.isShowing()) {
                this.owner.updateDialog.show();
            }
            // Returns early so the no-update callback is skipped when an update was offered.
            return;
        }
        if (this.noUpdateCallback != null) {
            this.noUpdateCallback.run();
        }
    }

    @Override
    public final void onResultFailure(int code, String message) {
        // The superclass handles the failure before the optional callback runs.
        super.onResultFailure(code, message);
        if (this.noUpdateCallback != null) {
            this.noUpdateCallback.run();
        }
    }
}
