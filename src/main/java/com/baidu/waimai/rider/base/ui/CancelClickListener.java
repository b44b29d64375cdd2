/*
 * Handles the cancel button of the download dialog. It closes the dialog and sets the owner's
 * cancelled flag, which DownloadTask checks after each written chunk. It then passes the context
 * to AppUtils.finishContext and posts event 1 through the EventPoster singleton.
 */
package com.baidu.waimai.rider.base.ui;

import android.view.View;

/**
 * 更新对话框点击取消时的事件
 */
final class CancelClickListener implements View.OnClickListener {

    final ApkDownloader owner;
    
    CancelClickListener(ApkDownloader owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
        owner.cancelled = true;
        AppUtils.finishContext(owner.context);
        
        EventPoster.EventPosterHolder.INSTANCE.post(1);
    }

    
}
