/*
 * Close handler for the set-password dialog that dismisses the underlying Dialog only when it
 * exists and is showing. The dialog swaps it for SetPasswordDismissListener once it is built.
 */
package com.baidu.waimai.balance.ui.dialog;

import android.view.View;

final class SetPasswordCloseListener implements View.OnClickListener {
    final SetPayPasswordDialog owner;
    SetPasswordCloseListener(SetPayPasswordDialog setPayPasswordDialog) {
        owner = setPayPasswordDialog;
    }
    
    @Override
    public final void onClick(View view) {
        if (owner.dialog != null && owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
    }
}
