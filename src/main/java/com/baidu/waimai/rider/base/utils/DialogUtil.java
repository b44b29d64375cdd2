/*
 * Static calls that pass every argument unchanged to Dialogs and return the Dialog it gives back,
 * so callers use one method per dialog shape.
 */
package com.baidu.waimai.rider.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.waimai.rider.base.ui.Dialogs;

/**
 * The dialog calls of the order form, over Dialogs.
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    /**
     * A two-button dialog; only a confirm listener is passed, so what the cancel button does is
     * left to Dialogs.showButtonDialog.
     */
    public static Dialog showConfirmDialog(Context context, String message, String cancelText, String confirmText,
                                           DialogInterface.OnClickListener confirmListener) {
        return Dialogs.showButtonDialog(context, message, cancelText, confirmText, confirmListener);
    }

    /**
     * A one-button message dialog, built by the cancelable variant in Dialogs.
     */
    public static Dialog showAlertDialog(Context context, String message, String buttonText,
                                         DialogInterface.OnClickListener listener) {
        return Dialogs.showCancelableMessageDialog(context, message, buttonText, listener);
    }

    /**
     * Two buttons, each with its own listener; cancelable and rightColorRes are forwarded exactly
     * as given.
     */
    public static Dialog showChoiceDialog(Context context, String title, String message, String leftText, String rightText,
                                          DialogInterface.OnClickListener leftListener,
                                          DialogInterface.OnClickListener rightListener, boolean cancelable, int rightColorRes) {
        return Dialogs.showCustomDialog(context, title, message, leftText, rightText, leftListener, rightListener,
                cancelable, rightColorRes);
    }
}
