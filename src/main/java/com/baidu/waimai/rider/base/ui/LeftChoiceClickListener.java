/*
 * Click handler for the left option of a two-choice dialog: it reports index 0 to the optional
 * callback, hides leftImage, shows rightImage and dismisses the dialog.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.baidu.waimai.rider.base.callback.ItemSelectCallback;

final class LeftChoiceClickListener implements View.OnClickListener {
    final ItemSelectCallback callback;
    final ImageView leftImage, rightImage;
    final Dialog dialog;

    LeftChoiceClickListener(ItemSelectCallback callback, ImageView leftImage,
                            ImageView rightImage, Dialog dialog) {
        this.callback = callback;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // 调用回调函数
        if (callback != null) {
            callback.onSelect(0);
        }

        // The images are swapped and the dialog closed even when there is no callback.
        AppUtils.hide(leftImage);
        AppUtils.show(rightImage);
        dialog.dismiss();
    }
}
