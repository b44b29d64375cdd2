/*
 * Wraps a themed Dialog built from a fixed layout and exposes its title, a replaceable content
 * slot and the confirm button. Callers show the dialog through getDialog.
 */
package com.baidu.lbs.uilib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

/**
 * A dialog with a title, the caller's content view and one confirm button that closes it.
 */
public final class CustomDialog {
    private final Dialog dialog;
    private final TextView titleView;
    private final FrameLayout contentView;
    private final TextView confirmButton;

    public CustomDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.DialogBase);
        dialog.setContentView(R.layout.dialog_custom);
        // Stretches the window to full width; the height follows the content.
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleView = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        contentView = (FrameLayout) dialog.findViewById(R.id.custom_dialog_content);
        confirmButton = (TextView) dialog.findViewById(R.id.custom_dialog_confirm);
        // Default action only; setting another click listener through getConfirmButton replaces
        // this dismissal.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final TextView getConfirmButton() {
        return confirmButton;
    }

    public final void setContentView(View view) {
        // The slot holds one caller view at a time; a new one replaces the old.
        contentView.removeAllViews();
        contentView.addView(view);
    }

    public final Dialog getDialog() {
        return dialog;
    }
}
