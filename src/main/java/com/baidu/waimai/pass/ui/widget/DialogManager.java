package com.baidu.waimai.pass.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

import com.baidu.waimai.pass.ui.R;

/**
 * @className: DialogManager
 * @description: 弹出Dialog
 */
public class DialogManager {

    /**
     * 弹出确认对话框
     *
     * @param context 上下文环境
     * @param msg     提示语
     * @return 提示对话框
     */
    public static Dialog showConfirm(Context context, String msg) {
        return showConfirm(context, msg, context.getString(R.string.ok), null, null);
    }

    /**
     * 弹出确认对话框
     *
     * @param context     上下文环境
     * @param msg         提示语
     * @param rightButton 点击按钮
     * @return 提示对话框
     */
    public static Dialog showConfirm(Context context, String msg,
                                     String rightButton) {
        return showConfirm(context, msg, rightButton, null, null);
    }

    /**
     * 弹出确认对话框
     *
     * @param context  上下文环境
     * @param msg      提示语
     * @param listener 确认按钮动作
     * @return 提示对话框
     */
    public static Dialog showConfirm(Context context, String msg,
                                     OnClickListener listener) {
        return showConfirm(context, msg, context.getString(R.string.ok), listener, null);
    }

    /**
     * 弹出确认对话框
     *
     * @param context  上下文环境
     * @param msg      提示语
     * @param listener 确认按钮动作
     * @return 提示对话框
     */
    public static Dialog showConfirm(Context context, String msg,
                                     String positiveButton, OnClickListener listener) {
        return showConfirm(context, msg, positiveButton, listener, null);
    }

    /**
     * 弹出确认对话框
     *
     * @param context  上下文环境
     * @param msg      提示语
     * @param listener 确认按钮动作
     * @return 提示对话框
     */
    public static Dialog showConfirm(Context context, String msg,
                                     String positiveButton, OnClickListener listener, OnClickListener cancelListener) {
        // Returns null on a null context or when creating or showing throws, so callers must check
        // the result.
        if (context == null) {
            return null;
        }
        Dialog dialog = null;
        try {
            // The empty title hides the title row. Confirm dialogs always have a "取消" button; with
            // a null cancelListener it only dismisses.
            dialog = DialogManager.create(context, "", msg, positiveButton,
                    listener, "取消", cancelListener);
            // show runs inside the try so a failed show returns null rather than an unshown
            // dialog.
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            dialog = null;
        }
        return dialog;
    }

    /**
     * 弹出提示对话框
     *
     * @param context 上下文环境
     * @param msg     提示语
     * @return 提示对话框
     */
    public static Dialog showTips(Context context, String msg) {
        // Tips default to not cancelable, unlike create, which defaults to cancelable.
        return showTips(context, msg, false, context.getString(R.string.ok), null);
    }

    /**
     * 弹出提示对话框
     *
     * @param context    上下文环境
     * @param msg        提示语
     * @param cancelable 是否可以取消
     * @return 提示对话框
     */
    public static Dialog showTips(Context context, String msg,
                                  boolean cancelable) {
        return showTips(context, msg, cancelable, context.getString(R.string.ok), null);
    }

    /**
     * 弹出提示对话框
     *
     * @param context  上下文环境
     * @param msg      提示语
     * @param listener 确认按钮动作
     * @return 提示对话框
     */
    public static Dialog showTips(Context context, String msg, OnClickListener listener) {
        return showTips(context, msg, false, context.getString(R.string.ok), listener);
    }

    /**
     * 弹出提示对话框
     *
     * @param context    上下文环境
     * @param msg        提示语
     * @param cancelable 是否可以取消
     * @param listener   确认按钮动作
     * @return 提示对话框
     */
    public static Dialog showTips(Context context, String msg,
                                  boolean cancelable, OnClickListener listener) {
        return showTips(context, msg, cancelable, context.getString(R.string.ok),
                listener);
    }

    /**
     * 弹出提示对话框
     *
     * @param context      上下文环境
     * @param msg          提示语
     * @param cancelable   是否可以取消
     * @param positiveText 确认按钮文本
     * @param listener     确认按钮动作
     * @return 提示对话框
     */
    public static Dialog showTips(Context context, String msg,
                                  boolean cancelable, String positiveText, OnClickListener listener) {
        if (context == null) {
            return null;
        }
        Dialog dialog = null;
        try {
            // A null negative text hides the cancel button, leaving one button with the
            // single-button background.
            dialog = DialogManager.create(context, "", msg, positiveText,
                    listener, null, null);
            // Replaces the cancelable = true set by the seven-argument create.
            dialog.setCancelable(cancelable);
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            dialog = null;
        }
        return dialog;
    }

    /**
     * 生成默认样式的信息框
     *
     * @param context              上下文
     * @param title                标题
     * @param message              内容
     * @param positiveButton       右侧按钮文本
     * @param onPositiveClickListener 右侧按钮事件
     * @param negativeButton       左侧按钮文本
     * @param onNegativeClickListener 左侧按钮事件
     */
    public static Dialog create(Context context, CharSequence title,
                                CharSequence message, CharSequence positiveButton,
                                android.content.DialogInterface.OnClickListener onPositiveClickListener,
                                CharSequence negativeButton,
                                android.content.DialogInterface.OnClickListener onNegativeClickListener) {
        // Defaults to cancelable; back press can dismiss.
        return create(context, title, message, positiveButton,
                onPositiveClickListener, negativeButton,
                onNegativeClickListener, true);
    }

    public static Dialog create(Context context, CharSequence title,
                                CharSequence message, CharSequence positiveButton,
                                android.content.DialogInterface.OnClickListener onPositiveClickListener,
                                CharSequence negativeButton,
                                android.content.DialogInterface.OnClickListener onNegativeClickListener, boolean cancelable) {
        CustomDialogBuilder builder = new CustomDialogBuilder(context);
        builder.setTitle(title);
        builder.setContent(message);
        builder.setPositiveButton(positiveButton, onPositiveClickListener);
        builder.setNegativeButton(negativeButton, onNegativeClickListener);
        Dialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        // Touching outside never cancels, even when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
