/*
 * Negative-button handler for the delete-address confirmation dialog; its body is empty, so
 * choosing cancel sends no delete request and changes nothing.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
    
    CancelDeleteListener(DeleteAddressClickListener parent) {
        this.parent = parent;
    }

    private final DeleteAddressClickListener parent;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
