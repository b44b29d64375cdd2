/*
 * Static helpers for the pass screens that read and check EditText input, show toasts, and open or
 * close the soft keyboard. Every check is built on getValue and isEditTextEmpty, so text made only
 * of whitespace counts as empty and values are compared after trimming. The check methods return a
 * boolean and, when asked, show a toast from a string resource that explains the first rule that
 * failed. All of them except isPhoneValid return their failing result without a toast when the
 * context is null.
 */
package com.baidu.waimai.pass.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.waimai.pass.ui.R;

public class PassUtil {
    /**
     * 给多个View设置同一个背景
     */
    public static void setDrawables(Drawable drawable, View... views) {
        // A null or empty array does nothing, and null entries inside the array are skipped.
        if (views == null || views.length <= 0) {
            return;
        }
        int num = views.length;
        for (int i = 0; i < num; i++) {
            View v = views[i];
            if (v != null) {
                v.setBackgroundDrawable(drawable);
            }
        }
    }

    // ////////////////////// 系统UI逻辑 /////////////////////////////
    public static String getValue(EditText et) {
        // Never returns null: the result is the trimmed text, or "" when isEditTextEmpty holds;
        // for example "  ab " gives "ab".
        return isEditTextEmpty(et) ? "" : et.getText().toString().trim();
    }

    public static boolean isEditTextEmpty(EditText et) {
        // The checks run left to right, so each later check only sees non-null text. A field of
        // three spaces passes the length check but fails the trimmed test, so it counts as empty.
        if (et == null || et.getText() == null || et.getText().length() <= 0 || TextUtils.isEmpty(et.getText().toString().trim())) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the helpers below, this one always toasts on empty input; stringFormat is a string
     * resource id that is passed to showToast.
     */
    public static boolean isEditTextNull(Context context, EditText et, int stringFormat) {
        boolean isEmpty = true;
        if (context == null) {
            return isEmpty;
        } else if (isEditTextEmpty(et)) {
            showToast(context, stringFormat);
        } else {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     *
     * 如果账号出现空值，则吐司提示
     *
     * @param showStatus
     *            是否吐司提示
     * @return 账号是否为空
     */
    public static boolean isAccountNull(Context context, EditText et, boolean showStatus) {
        // true means empty. The result is true with no toast when context is null, true with an
        // optional toast when the field is empty, and false otherwise.
        boolean isEmpty = true;
        if (context == null) {
            return isEmpty;
        } else if (isEditTextEmpty(et)) {
            if (showStatus) {
                showToast(context, R.string.account_null_tips);
            }
        } else {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     *
     * 如果密码出现空值，则吐司提示
     *
     * @param showStatus
     *            是否吐司提示
     * @return 密码是否为空
     */
    public static boolean isPasswordNull(Context context, EditText et, boolean showStatus) {
        boolean isEmpty = true;
        if (context == null) {
            return isEmpty;
        } else if (isEditTextEmpty(et)) {
            if (showStatus) {
                showToast(context, R.string.password_null_tips);
            }
        } else {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * Returns true only when both fields hold text and their trimmed values match. The
     * new-password field is checked first, then the confirmation, then equality, and only the
     * first failure is toasted; for example "abc" and "abc " give true.
     */
    public static boolean isPasswordEquals(Context context, EditText etNewPwd, EditText etAgainPwd, boolean showStatus) {
        boolean isFormatRight = false;
        if (context == null) {
            return isFormatRight;
        } else if (isEditTextEmpty(etNewPwd)) {
            if (showStatus) {
                showToast(context, R.string.please_input_new_pwd);
            }
        } else if (isEditTextEmpty(etAgainPwd)) {
            if (showStatus) {
                showToast(context, R.string.please_confirm_new_pwd);
            }
        } else if (!getValue(etAgainPwd).equals(getValue(etNewPwd))) {
            if (showStatus) {
                showToast(context, R.string.two_pwd_differ_tips);
            }
        } else {
            isFormatRight = true;
        }

        return isFormatRight;
    }

    public static boolean isVcodeNull(Context context, EditText et, boolean showStatus) {
        boolean isEmpt = true;
        if (context == null) {
            return isEmpt;
        } else if (isEditTextEmpty(et)) {
            if (showStatus) {
                showToast(context, R.string.vcode_null_tips);
            }
        } else {
            isEmpt = false;
        }
        return isEmpt;
    }

    public static boolean isPhoneValid(Context context, EditText et, boolean showStatus) {
        boolean ret = false;
        String phone = getValue(et);
        // Only the trimmed length is checked and the characters are not examined: eleven
        // characters pass, while ten or twelve fail.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            ret = true;
        } else if (showStatus) {
            PassUtil.showToast(context, R.string.please_input_phone);
        }
        return ret;
    }

    // 检查文本框是否超限
    public static boolean isEditTextLimit(EditText et, int num) {
        // Compares the raw, untrimmed length, so spaces count; with num 5, a six-character text
        // returns true.
        return (et.getText().length() > num) ? true : false;
    }

    public static void showToast(Context context, String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int stringFormat) {
        // The int overloads turn a string resource id into text through context.getString.
        Toast.makeText(context, context.getString(stringFormat), Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, int stringFormat) {
        Toast.makeText(context, context.getString(stringFormat), Toast.LENGTH_LONG).show();
    }

    // 弹起软键盘
    public static void showSoftInput(Activity context) {
        // Both showSoftInput overloads do nothing unless the activity currently has a focused
        // view.
        if (context != null && context.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The no-argument isActive is true when any view is the input method's target, so the
            // keyboard is requested only when none is.
            if (imm != null && !imm.isActive()) {
                imm.showSoftInput(context.getCurrentFocus(), 0);// 需要输入框有焦点
            }
        }
    }

    public static void showSoftInput(Activity context, View view) {
        if (context != null && context.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // This overload shows the keyboard for the given view only if that view is not already
            // the input target.
            if (imm != null && !imm.isActive(view)) {
                imm.showSoftInput(view, 0);// 需要输入框有焦点
            }
        }
    }

    // 收起软键盘
    public static void hideSoftInput(Activity context) {
        // Returns early when there is no focused view or window token, because hiding the keyboard
        // needs that token.
        if (context == null || context.getCurrentFocus() == null
                || context.getCurrentFocus().getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 关闭软键盘
        if (imm != null && imm.isActive()) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was originally shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftInput(Activity context, View view) {
        if (context == null || context.getCurrentFocus() == null
                || context.getCurrentFocus().getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 关闭软键盘
        if (imm != null && imm.isActive() && imm.isActive(view)) {
            // Uses the given view's token with flags 0. The early-return check still looks at the
            // activity's focused view, and the keyboard is hidden only when the given view is the
            // active target.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
