/*
 * Click handler for the payment password dialog that closes it through the dialog's own dismiss,
 * which does nothing when it is hidden.
 */
package com.baidu.waimai.balance.ui.dialog;

import android.view.View;

final class PayPasswordCloseListener implements View.OnClickListener {
    final PayPasswordDialog owner;
    PayPasswordCloseListener(PayPasswordDialog payPasswordDialog) {
        owner = payPasswordDialog;
    }
    
    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
