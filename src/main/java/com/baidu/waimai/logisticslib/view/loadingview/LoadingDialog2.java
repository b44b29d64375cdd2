/*
 * Loading dialog built only through create, which installs a LoadingLayoutView as content, centres
 * the window without dimming what lies behind it and makes it cancelable. show and dismiss wrap
 * the Dialog calls so that the view's animations run only while the dialog is visible.
 */
package com.baidu.waimai.logisticslib.view.loadingview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.baidu.waimai.logisticslib.LogisticsResources;

public final class LoadingDialog2 extends Dialog {

    private Context context;
    private LoadingLayoutView layout2;

    private LoadingDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public static LoadingDialog2 create(Context context) {
        LoadingDialog2 dialog = new LoadingDialog2(context, LogisticsResources.style.loading_dialog);

        dialog.layout2 = new LoadingLayoutView(dialog.context);
        dialog.setContentView(dialog.layout2);

        dialog.setCancelable(true);

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // ShowDialogTask turns touch-outside cancelling off again before each show made through
        // LoadingDialogHelper.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public final void show() {
        super.show();
        if (null != layout2) {
            layout2.startAnimations();
        }
    }

    @Override
    public final void dismiss() {
        // Animations are cleared before super.dismiss, while the layout is still in the window.
        if (layout2 != null) {
            layout2.stopAnimations();
        }
        super.dismiss();
    }

}
