/*
 * Holds one LoadingDialog2 for an Activity and passes show and dismiss work to
 * AppInfoUtil.runSafely as tasks that read the package-private dialog field.
 */
package com.baidu.waimai.logisticslib.view.loadingview;

import android.app.Activity;

import com.baidu.waimai.logisticslib.util.AppInfoUtil;

public final class LoadingDialogHelper {

    LoadingDialog2 dialog;
    private Activity activity;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;
        // With a null activity the dialog stays null, and both tasks then do nothing.
        if (activity != null) {
            dialog = LoadingDialog2.create(activity);
        }
    }

    public final void show() {
        AppInfoUtil.runSafely(new ShowDialogTask(this));
    }

    public final void dismiss() {
        AppInfoUtil.runSafely(new DismissDialogTask(this));
    }

}
