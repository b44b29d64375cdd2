/*
 * Close handler for the set-password dialog that dismisses its Dialog directly once built. It is
 * wired last in show, so the close view uses it.
 */
package com.baidu.waimai.balance.ui.dialog;

import android.view.View;

final class SetPasswordDismissListener implements View.OnClickListener {
    final SetPayPasswordDialog owner;
    SetPasswordDismissListener(SetPayPasswordDialog setPayPasswordDialog) {
        owner = setPayPasswordDialog;
    }
    
    @Override
    public final void onClick(View view) {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }
}
