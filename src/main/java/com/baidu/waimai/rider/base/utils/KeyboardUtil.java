package com.baidu.waimai.rider.base.utils;

import android.app.Activity;

import com.baidu.waimai.rider.base.ui.ViewUtils;

/**
 * The keyboard call of the order form, over ViewUtils.
 */
public final class KeyboardUtil {
    private KeyboardUtil() {
    }

    public static void hideKeyboard(Activity activity) {
        ViewUtils.hideKeyboard(activity);
    }
}
