/*
 * Handler for the title's upload button. It measures the selected log, builds a size-aware
 * confirmation message and shows a MessageDialog whose wired button runs UploadConfirmListener.
 * With no selection it only shows a toast.
 */
package com.baidu.waimai.rider.base.activity;

import android.view.View;

import com.baidu.lbs.uilib.dialog.MessageDialog;
import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.helper.ModuleConfig;

import java.util.ArrayList;
import java.util.List;

final class UploadRightClickListener implements View.OnClickListener {
    final UploadWoodyActivity activity;

    UploadRightClickListener(UploadWoodyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.selectedLog == null) {
            AppUtils.showToast("暂无日志");
        } else {
            List<String> items = new ArrayList<>();
            items.add(activity.selectedLog.name);
            // The size is divided by 1024 and labelled KB, so getDataSize is treated as bytes. For
            // example, 512 gives 0.5 and the "<1KB" text, while 2,097,152 gives 2048 and a
            // megabyte figure of 2.
            float size = ModuleConfig.getDataSize(items) / 1024.0F;
            String content;
            if (size < 1) {
                content = String.format("文件大小%s，建议您在WIFI环境下上传\n确认上传吗？", "<1KB");
            } else if (size < 1024){
                content = String.format("文件大小%s，建议您在WIFI环境下上传\n确认上传吗？", AppUtils.formatPrice(size) + "KB");
            } else {
                content = String.format("文件大小%s，建议您在WIFI环境下上传\n确认上传吗？", AppUtils.formatPrice(size / 1024) + "M");
            }
            // The dialog is created lazily, once per activity, and reused. Only the negative
            // button gets a listener, and that button is the one that starts the upload.
            if (activity.confirmDialog == null) {
                activity.confirmDialog = new MessageDialog(activity);
                activity.confirmDialog.setNegativeListener(activity.confirmClickListener);
            }
            activity.confirmDialog.getTitleView().setText(content);
            activity.confirmDialog.getNegativeButton().setTextColor(AppUtils.getColor2(R.color.text_highlight));
            activity.confirmDialog.show();
        }
    }
}
