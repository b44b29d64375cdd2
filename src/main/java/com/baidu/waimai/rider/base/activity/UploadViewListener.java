/*
 * Passes selection changes in the log-day view back to the activity, which re-reads selectedLog on
 * each select.
 */
package com.baidu.waimai.rider.base.activity;

import com.baidu.waimai.rider.base.widge.UploadWoodyView;

final class UploadViewListener implements UploadWoodyView.OnSelectListener {
    final UploadWoodyActivity activity;

    UploadViewListener(UploadWoodyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect() {
        activity.refreshView();
    }

}
