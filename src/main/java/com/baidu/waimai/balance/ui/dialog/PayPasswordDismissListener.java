/*
 * Close handler that dismisses the payment password dialog's underlying Dialog directly, skipping
 * only when it has not been built yet.
 */
package com.baidu.waimai.balance.ui.dialog;

import android.view.View;

final class PayPasswordDismissListener implements View.OnClickListener {
    final PayPasswordDialog owner;
    PayPasswordDismissListener(PayPasswordDialog payPasswordDialog) {
        owner = payPasswordDialog;
    }
    
    @Override
    public final void onClick(View view) {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }
}
