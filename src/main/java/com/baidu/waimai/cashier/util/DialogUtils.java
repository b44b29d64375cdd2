/*
 * Builds the module's dialogs on top of the uilib dialog classes: a two-button confirm dialog, a
 * one-button alert and a loading spinner. Button clicks go through wrapper listeners that dismiss
 * the dialog before calling the caller's listener. All three dialogs ignore the back key and
 * outside taps, so only a button or the caller can close them. The confirm dialog catches any
 * failure and returns null, while the alert lets exceptions through to the caller.
 */
package com.baidu.waimai.cashier.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.lbs.uilib.dialog.MessageDialog;
import com.baidu.lbs.uilib.dialog.SingleButtonDialog;
import com.baidu.waimai.cashier.CashierResIds;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog窗口工具类
 */
public final class DialogUtils {
    private static Map<String, Dialog> dialogCache = new HashMap<String, Dialog>();

    /**
     * @description 提示
     */
    public static Dialog showConfirmDialog(Context context,
                                                  String title, String positiveButtonText, String cancelButtonText,
                                                  DialogInterface.OnClickListener positiveButtonClickListener,
                                                  DialogInterface.OnClickListener cancelButtonClickListener) {
                // Stays null, and is returned that way, when the context is null or building the
                // dialog throws.
                Dialog dialog = null;
                if (context == null)
                    return dialog;
                try {
                    MessageDialog uilibDialog = new MessageDialog(context);
                    if (!CommonUtils.isTextEmpty("")) {
                        uilibDialog.setMessage(String.valueOf(""));
                    }
                    // 修改按钮
                    if (!CommonUtils.isTextEmpty(positiveButtonText)) {
                        uilibDialog
                                .getPositiveButton()
                                .setText(String.valueOf(positiveButtonText));
                    }
                    if (!CommonUtils.isTextEmpty(cancelButtonText)) {
                        uilibDialog.getNegativeButton().setText(
                                String.valueOf(cancelButtonText));
                    }
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 14dp.
                    uilibDialog.getTitleView().setTextSize(1,14);
                    // The title goes through Html.fromHtml, so HTML tags in it are rendered; a
                    // null title becomes the text "null" but is then hidden by the check below.
                    uilibDialog.getTitleView().setText(
                            Html.fromHtml(String.valueOf(title)));
                    // 修改取消按钮颜色
                    uilibDialog.getNegativeButton().setTextColor(
                            CommonUtils
                                    .getColorOrDefault(CashierResIds.color.dialogNegativeText));
                    if (CommonUtils.isTextEmpty(title)) {
                        // 标题为空则隐藏标题
                        uilibDialog.getTitleView().setVisibility(View.GONE);
                    }
                    // Each wrapper dismisses the dialog first and then forwards the click; null
                    // caller listeners are accepted.
                    uilibDialog.setPositiveListener(new ConfirmDismissListener(
                            uilibDialog, positiveButtonClickListener));
                    uilibDialog.setNegativeListener(new CancelDismissListener(
                            uilibDialog, cancelButtonClickListener));
                    // The dialog cannot be cancelled or closed by outside taps, so only its two
                    // buttons can close it.
                    uilibDialog.getDialog().setCancelable(false);
                    uilibDialog.getDialog().setCanceledOnTouchOutside(false);
                    uilibDialog.show();
                    Dialog shownDialog = uilibDialog.getDialog();
                    shownDialog.show();
                    dialog = shownDialog;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return dialog;
            }

            /**
             * 警告框
             */
            public static Dialog showAlertDialog(Context context, String message,
                                                        String confirmText, DialogInterface.OnClickListener buttonClickListener) {
                // There is no try/catch here, unlike showConfirmDialog, so a failure while
                // building propagates to the caller.
                if (context == null)
                    return null;
                Dialog dialog = null;
                SingleButtonDialog singleDialog = new SingleButtonDialog(context);
                singleDialog.getTitleView().setTextSize(1,14);
                singleDialog.getTitleView().setText(
                        Html.fromHtml(String.valueOf(message)));
                // The confirm text is set even when empty, unlike showConfirmDialog, which keeps
                // the default button text in that case.
                singleDialog.getConfirmButton().setText(confirmText);
                singleDialog.setButtonListener(new DismissListener(singleDialog,
                        buttonClickListener));
                singleDialog.getDialog().setCanceledOnTouchOutside(false);
                singleDialog.getDialog().setCancelable(false);
                singleDialog.getDialog().show();
                dialog = singleDialog.getDialog();
                return dialog;
            }

            /**
             * 进度框，内存不足时回收后重试
             */
            public static Dialog showLoadingDialog(Context context) {
                Dialog dialog = null;
                // context never changes inside the loop, so the loop repeats only after an
                // OutOfMemoryError; any other throwable leaves the method.
                while (context != null) {
                    try {
                        View loadingLayout = View.inflate(context,
                                CashierResIds.layout.loadingDialog, null);
                        LinearLayout layout = (LinearLayout)loadingLayout.findViewById(CashierResIds.id.loadingDialogRoot);
                        ImageView loadingIcon = (ImageView)loadingLayout.findViewById(CashierResIds.id.loadingIcon);
                        // The frame animation starts before the dialog exists, so it is already
                        // running when the caller shows the dialog.
                        loadingIcon.setBackgroundResource(CashierResIds.drawable.loadingAnimation);
                        AnimationDrawable drawable = (AnimationDrawable) loadingIcon
                                .getBackground();
                        drawable.start();
                        dialog = new Dialog(context, CashierResIds.style.loadingDialog);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        // The content is a square with getDialogWidthPx on each side, which is
                        // 150dp converted to pixels.
                        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                                DisplayUtils2.getDialogWidthPx(), DisplayUtils2.getDialogWidthPx()));
                    } catch (OutOfMemoryError e) {
                        // Asks the VM to collect garbage, then retries the whole inflation from
                        // the start.
                        System.gc();
                        continue;
                    }
                    // Returned without being shown; the caller must call show().
                    return dialog;
                }
                return dialog;
            }
}
