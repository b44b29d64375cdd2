/*
 * One-button version of MessageDialog. It uses the same window setup with the dialog_common_3
 * layout. Its only button forwards each click through ConfirmClickListener to buttonListener,
 * which dismisses the dialog by default. dismiss checks that the dialog is showing and prints any
 * failure instead of throwing.
 */
package com.baidu.lbs.uilib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

/**
 * 只有一个按钮的对话框
 */
public final class SingleButtonDialog {

    Dialog dialog = null;
    private TextView confirmButton;
    private TextView messageView;
    private TextView titleView;
    protected Context context;
    /**
     * It is read on every click, so setButtonListener takes effect at once; setting null makes the
     * button do nothing.
     */
    DialogInterface.OnClickListener buttonListener = new SingleDismissListener(this);

    public SingleButtonDialog(Context context) {
        this.context = context;

        dialog = new Dialog(this.context, R.style.DialogBase);
        dialog.setContentView(R.layout.dialog_common_3);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);

        messageView = (TextView) dialog.findViewById(R.id.message);
        titleView = (TextView) dialog.findViewById(R.id.title);
        // The single button is the view with id negative in this layout.
        confirmButton = (TextView) dialog.findViewById(R.id.negative);

        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * 隐藏
     */
    public final void dismiss() {
        // Dismissing a hidden dialog does nothing, and any exception is printed.
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final TextView getConfirmButton() {
        return confirmButton;
    }

    public final void setButtonListener(DialogInterface.OnClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final Dialog getDialog() {
        return dialog;
    }
}
