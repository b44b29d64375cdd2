/*
 * Click handler for the delete control on the send-address detail screen that shows a
 * cancel/confirm dialog, wiring CancelDeleteListener and ConfirmDeleteListener to its two buttons.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.Dialogs;

final class DeleteAddressClickListener implements View.OnClickListener {
    
    DeleteAddressClickListener(SendAddressDetailActivity activity) {
        this.activity = activity;
    }

    final SendAddressDetailActivity activity;

    @Override
    public final void onClick(View v) {

        // Cancel is the first button, confirm the second.
        Dialogs.showCustomDialog(activity.self, null, "确认删除本地址？", "取消", "确认",
                new CancelDeleteListener(this), new ConfirmDeleteListener(this)
                , true, R.color.black_33);
    }

}
