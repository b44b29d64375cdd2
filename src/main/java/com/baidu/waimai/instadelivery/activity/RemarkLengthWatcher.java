/*
 * Shows a length-limit toast while the remark content field has focus and its text is 50
 * characters or more.
 */
package com.baidu.waimai.instadelivery.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class RemarkLengthWatcher implements TextWatcher {
    final RemarkActivity activity;

    RemarkLengthWatcher(RemarkActivity remarkActivity) {
        this.activity = remarkActivity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The toast fires on every change at or above 50, so each further edit repeats it; nothing
        // here trims the text.
        if (s != null && s.length() >= 50 && this.activity.mEtContent.isFocused()) {
            AppUtils.showToast("输入不能超过50个字");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
