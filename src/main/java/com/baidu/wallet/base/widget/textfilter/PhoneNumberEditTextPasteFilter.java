/*
 * Strips a leading "86" from text pasted into a phone-number field. It returns an empty string for
 * null or empty input, and otherwise returns the text with at most that one prefix removed.
 */
package com.baidu.wallet.base.widget.textfilter;

import android.text.TextUtils;

/**
 * 手机号码输入框粘贴时过滤
 */
public class PhoneNumberEditTextPasteFilter implements IEditTextPasteFilter {

    private final static String simpleName = PhoneNumberEditTextPasteFilter.class.getSimpleName();

    @Override
    public String intercept(String editText) {

        String interceptString = "";
        if (TextUtils.isEmpty(editText)) {
            return interceptString;
        }
        interceptString = editText;

        // Only an exact leading "86" is cut, once, so "86123" becomes "123", "8686123" becomes
        // "86123", and "+86123" is returned whole.
        if (interceptString.startsWith("86")) {
            interceptString = interceptString.substring(2, interceptString.length());
        }
        return interceptString;
    }

}
