package com.baidu.waimai.balance.ui.widge;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Every listener registration installs a MoneyTextWatcher bound to this field.
 */
public class MoneyEt extends EditText {

    MoneyEt editText;

    protected MoneyEt() {
        super(null);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(new MoneyTextWatcher(this));
    }

}
