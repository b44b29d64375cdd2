/*
 * Confirm handler of the delete-address dialog; it sends the delete request whose reply
 * DeleteAddressCallback handles.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    
    ConfirmDeleteListener(DeleteAddressClickListener parent) {
        this.parent = parent;
    }

    final DeleteAddressClickListener parent;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 删除地址
        if (!TextUtils.isEmpty(parent.activity.shopId)) {
            parent.activity.getBusinessManagerCompat().deleteSendAddress(parent.activity.shopId, new DeleteAddressCallback(this, parent.activity.self));
        }
    }

}
