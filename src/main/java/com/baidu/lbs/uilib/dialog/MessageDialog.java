/*
 * Wrapper around an Android Dialog with a title, a message and two buttons. The constructor
 * inflates the layout, stretches the window to full width, blocks cancelling by an outside touch,
 * and wires both buttons to view click listeners. Those listeners forward each click to the
 * replaceable positive or negative DialogInterface listener, and both of these dismiss the dialog
 * by default. show and dismiss check the current state first and print any exception instead of
 * throwing it.
 */
package com.baidu.lbs.uilib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

/**
 * 确定对话框
 */
public final class MessageDialog {

    /**
     * Package-visible so the click listeners can pass it as the DialogInterface argument.
     */
    Dialog dialog = null;
    private TextView positiveButton;
    private TextView messageView;
    private TextView titleView;
    private TextView negativeButton;
    protected Context context;
    /**
     * The click listeners read this field on every click, so a listener set after construction
     * takes effect.
     */
    DialogInterface.OnClickListener positiveListener = new DismissPositiveListener(this);
    DialogInterface.OnClickListener negativeListener = new DismissNegativeListener(this);

    public MessageDialog(Context context) {
        this.context = context;

        dialog = new Dialog(this.context, R.style.DialogBase);
        dialog.setContentView(R.layout.dialog_common_2);
        // The layout is set after setContentView, so the window spans the full width and wraps its
        // content height.
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);

        messageView = (TextView) dialog.findViewById(R.id.message);
        titleView = (TextView) dialog.findViewById(R.id.title);
        negativeButton = (TextView) dialog.findViewById(R.id.negative);
        positiveButton = (TextView) dialog.findViewById(R.id.positive);

        positiveButton.setOnClickListener(new PositiveClickListener(this));
        negativeButton.setOnClickListener(new NegativeClickListener(this));
    }

    /**
     * 显示
     */
    public final void show() {
        // Showing an already visible dialog does nothing, and a failure in show is printed rather
        // than thrown.
        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏
     */
    public final void dismiss() {
        // Dismissing a hidden dialog does nothing, and a failure in dismiss is printed rather than
        // thrown.
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拿到yesButton
     *
     * @return TextView
     */
    public final TextView getPositiveButton() {
        return positiveButton;
    }

    /**
     * 拿到noButton
     *
     * @return TextView
     */
    public final TextView getNegativeButton() {
        return negativeButton;
    }

    /**
     * 设置监听
     *
     * @param positiveListener OnClickListener
     */
    public final void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        // null is accepted here, and a positive click then does nothing; the negative setter below
        // instead keeps its previous listener when given null.
        this.positiveListener = positiveListener;
    }

    /**
     * 设置监听
     *
     * @param negativeListener OnClickListener
     */
    public final void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        if (negativeListener != null) {
            this.negativeListener = negativeListener;
        }
    }

    public final void setMessage(String msg) {
        // The message view is made visible every time text is set.
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(msg);
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getMessageView() {
        return messageView;
    }

    public final Dialog getDialog() {
        return dialog;
    }
}
