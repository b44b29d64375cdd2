// Stand-in for the absent wallet SDK class com.baidu.wallet.base.widget.textfilter.IEditTextPasteFilter: rewrites pasted text.
package com.baidu.wallet.base.widget.textfilter;

public interface IEditTextPasteFilter {
    String intercept(String editText);
}
