/*
 * Click handler shared by the day rows of an UploadWoodyView: a click on an AcrossDayBookItemView
 * makes that row's day the only selected one, redraws the rows, and then notifies the view's
 * selectListener.
 */
package com.baidu.waimai.rider.base.widge;

import android.view.View;

import com.baidu.waimai.rider.base.model.BookDayModel;

final class UploadWoodyClickListener implements View.OnClickListener {

    final UploadWoodyView uploadView;

    UploadWoodyClickListener(UploadWoodyView uploadWoodyView) {
        this.uploadView = uploadWoodyView;
    }

    @Override
    public final void onClick(View view) {
        if (view instanceof AcrossDayBookItemView) {
            BookDayModel dayModel = ((AcrossDayBookItemView) view).getModel();

            // A row with no model, or a click on the day already selected, skips the reselect and
            // redraw but still reaches the listener below.
            if (dayModel != null && !dayModel.isSelected) {
                for (int i = 0; i < uploadView.dayModels.size(); i++) {
                    BookDayModel modified = uploadView.dayModels.get(i);
                    if (modified != null) {
                        // Matches on index, which setDays assigns as the list position, so only
                        // the clicked day stays selected; e.g. clicking index 2 of 3 leaves the
                        // flags false, false, true.
                        modified.isSelected = modified.index == dayModel.index;
                    }
                }

                uploadView.refreshViews();
            }

            if (uploadView.selectListener != null) {
                uploadView.selectListener.onSelect();
            }
        }
    }
}
