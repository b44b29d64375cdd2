/*
 * Click handler for the right option of a two-choice dialog: it reports index 1 to the optional
 * callback, shows leftImage, hides rightImage and dismisses the dialog, the mirror of the
 * left-choice handler.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.baidu.waimai.rider.base.callback.ItemSelectCallback;

final class RightChoiceClickListener implements View.OnClickListener {
    final ItemSelectCallback callback;
    final ImageView leftImage, rightImage;
    final Dialog dialog;

    RightChoiceClickListener(ItemSelectCallback callback,
                             ImageView leftImage, ImageView rightImage,
                             Dialog dialog) {
        this.callback = callback;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // 调用回调
        if (callback != null) {
            callback.onSelect(1);
        }

        AppUtils.show(leftImage);
        AppUtils.hide(rightImage);

        dialog.dismiss();
    }
}
