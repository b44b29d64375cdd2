/*
 * Dismisses the stored dialog on any view click. The single-choice sheet's cancel button uses it,
 * so no selection is reported.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Dialog;
import android.view.View;

final class DismissOnClickListener
        implements View.OnClickListener {
    final Dialog dialog;

    DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
