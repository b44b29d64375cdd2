/*
 * Builds and shows a confirm/cancel message dialog on the UI library's MessageDialog. Each button
 * gets a wrapper listener that dismisses the dialog before forwarding to the caller's listener.
 * Any failure while building or showing is printed rather than thrown.
 */
package com.baidu.waimai.logisticslib.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;

import com.baidu.lbs.uilib.dialog.MessageDialog;
import com.baidu.waimai.logisticslib.LogisticsResources;

import java.util.HashMap;
import java.util.Map;

public final class DialogHelper {

    private static Map<String, Dialog> dialogs = new HashMap<String, Dialog>();

    public static Dialog showDialog(Context context, String message, String title, String confirm, String cancel,
                                    DialogInterface.OnClickListener onConfirmClick, DialogInterface.OnClickListener onCancelClick) {

        Dialog dialog = null;

        if (context != null) {
            try {
                MessageDialog messageDialog = new MessageDialog(context);
                // An empty or null message, confirm or cancel text leaves the library's default in
                // place.
                if (!TextUtils.isEmpty(message)) {
                    messageDialog.setMessage(String.valueOf(message));
                }
                if (!TextUtils.isEmpty(confirm)) {
                    messageDialog.getPositiveButton().setText(String.valueOf(confirm));
                }
                if (!TextUtils.isEmpty(cancel)) {
                    messageDialog.getNegativeButton().setText(String.valueOf(cancel));
                }
                // The title is parsed as HTML, and a null title becomes an empty one.
                messageDialog.getTitleView().setText(Html.fromHtml((title == null ? "" : title)));
                messageDialog.getNegativeButton().setTextColor(LogisticsResources.Colors.negativeButtonText);

                // The wrappers dismiss first, so a button whose caller listener is null still
                // closes the dialog.
                messageDialog.setPositiveListener(new DismissOnClickListener(messageDialog, onConfirmClick));
                messageDialog.setNegativeListener(new DismissOnCancelListener(messageDialog, onCancelClick));
                messageDialog.getDialog().setCancelable(true);
                messageDialog.getDialog().setCanceledOnTouchOutside(true);

                messageDialog.show();

                // dialog is assigned before its own show call, so a failure there still returns
                // it. A failure earlier, or a null context, returns null.
                dialog = messageDialog.getDialog();

                dialog.show();

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return dialog;
    }
}
