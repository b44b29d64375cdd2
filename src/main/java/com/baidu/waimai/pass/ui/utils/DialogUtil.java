/*
 * Shows and hides one shared loading dialog. createLoadingDialog inflates the loading layout,
 * builds a dialog in the given context, stores it in the static sLoadingDialog and shows it.
 * dismissLoadingDialog later closes whatever that field holds. Because a single field holds the
 * dialog, calls must pair up: a second create replaces the first reference, and dismiss then
 * reaches only the newest one.
 */
package com.baidu.waimai.pass.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.pass.ui.R;

public class DialogUtil {

    /**
     * Shared by both methods; it keeps the last dialog created, even after that dialog has been
     * dismissed.
     */
    private static Dialog sLoadingDialog;

    /**
     *
     * 在指定的界面上显示加载中的对话框
     *
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog loading = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.wmpass_layout_loading_dialog, null);
            LinearLayout loadingLayout = (LinearLayout) view.findViewById(R.id.ll_loading);

            TextView textView = (TextView) view.findViewById(R.id.tv_loading);
            textView.setText("加载中...");

            sLoadingDialog = new Dialog(context, R.style.WmpassLoadingDailog);
            // The back key can cancel the dialog, but taps outside it are ignored.
            sLoadingDialog.setCancelable(true);
            sLoadingDialog.setCanceledOnTouchOutside(false);
            sLoadingDialog.setContentView(loadingLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            sLoadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // If anything above threw, this returns whatever the field held before, which may be null
        // or an older dialog, and the error is only printed.
        loading = sLoadingDialog;
        return loading;
    }

    /**
     *
     * 隐藏对话框
     *
     */
    public static void dismissLoadingDialog() {
        try {
            if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
                sLoadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
