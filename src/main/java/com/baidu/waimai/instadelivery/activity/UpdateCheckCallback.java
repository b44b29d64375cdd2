/*
 * Handles the app update check. When an update is needed, it builds the update dialog once, caches
 * it in the helper and shows it. When no update is needed or an error code arrives, it runs the
 * fallback action if one was given.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.model.UpdateModel;
import com.baidu.waimai.rider.base.ui.Dialogs;

final class UpdateCheckCallback extends ApiCallback<UpdateModel> {
    final ActivityRequestHelper helper;
    final Runnable updateAction;
    final Runnable fallbackAction;

    UpdateCheckCallback(ActivityRequestHelper updateHelper, Activity activity, Runnable runnable, Runnable runnable2) {
        super(activity);
        this.helper = updateHelper;
        this.updateAction = runnable;
        this.fallbackAction = runnable2;
    }

    @Override
    public final void onSuccess(UpdateModel responseData) {
        UpdateModel updateModel = (UpdateModel) responseData;
        if (updateModel.needUpdate()) {
            // The dialog is built only when none is cached and the helper still has an activity.
            // updateAction goes to the dialog, and the last argument is the negation of
            // fouceUpdate().
            if (this.helper.tipDialog == null && this.helper.activity != null) {
                this.helper.tipDialog = Dialogs.showUpdateDialog(this.helper.activity, updateModel.getDownloadUrl(), updateModel.getDownloadSize(), updateModel.getTips(), this.updateAction, !updateModel.fouceUpdate());
            }
            // A cached dialog that is hidden is shown again, not rebuilt, so it keeps the download
            // URL and tips from the check that built it.
            if (this.helper.tipDialog != null && !this.helper.tipDialog.isShowing()) {
                this.helper.tipDialog.show();
            }
        } else if (this.fallbackAction != null) {
            this.fallbackAction.run();
        }
    }

    @Override
    public final void handleErrorCode(int errorCode, String errorMsg) {
        super.handleErrorCode(errorCode, errorMsg);
        // Runs after the base error handling, so a failed check still goes on to the fallback.
        if (this.fallbackAction != null) {
            this.fallbackAction.run();
        }
    }
}
