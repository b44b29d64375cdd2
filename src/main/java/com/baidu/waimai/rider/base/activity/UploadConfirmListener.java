/*
 * Handler for the size-confirmation dialog button that starts the upload. It dismisses the dialog,
 * then passes the selected log's name to ModuleConfig.dispatchRequest with the activity's upload
 * callback; with nothing selected, the list passed is empty.
 */
package com.baidu.waimai.rider.base.activity;

import android.content.DialogInterface;

import com.baidu.waimai.rider.base.helper.ModuleConfig;

import java.util.ArrayList;
import java.util.List;

final class UploadConfirmListener implements DialogInterface.OnClickListener {
    final UploadWoodyActivity activity;

    UploadConfirmListener(UploadWoodyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (activity.confirmDialog != null) {
            activity.confirmDialog.dismiss();
        }
        List<String> items = new ArrayList<>();
        if (activity.selectedLog != null) {
            items.add(activity.selectedLog.name);
        }
        ModuleConfig.dispatchRequest(items, activity.uploadCallback);
    }

}
