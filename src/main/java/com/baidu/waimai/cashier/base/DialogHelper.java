/*
 * Owns at most one loading dialog per activity: showDialog builds it lazily, and the three task
 * classes show, hide or drop it through the shared dialog field.
 */
package com.baidu.waimai.cashier.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import com.baidu.waimai.cashier.util.CommonUtils;
import com.baidu.waimai.cashier.util.DialogUtils;

/** 提升界面体验Helper */
public final class DialogHelper {

    private Handler handler;
    
    private Activity activity;

    /**
     * Package-visible so ShowDialogTask, DismissDialogTask and DismissAndClearTask can read and
     * reset it; null until the first showDialog and again after a clear.
     */
    Dialog dialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /** 移除runnable */
    public final void cancelPendingTasks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void dismissAndClearDialog() {
    	CommonUtils.runSafely(new DismissAndClearTask(this));
    }

    /** 显示对话框 */
    public final void showDialog() {
        if (dialog == null) {
            dialog = DialogUtils.showLoadingDialog(activity);
        }
        CommonUtils.runSafely(new ShowDialogTask(this));
    }

    /** 隐藏对话框 */
    public final void dismissDialog() {
        CommonUtils.runSafely(new DismissDialogTask(this));
    }

}
