package com.baidu.waimai.balance.ui.widge;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Every listener registration installs a MoneyTextWatcher bound to this field.
 */
public class MoneyEt extends EditText {

    MoneyEt editText = this;

    protected MoneyEt() {
        super(null);
    }

    public MoneyEt(Context context) {
        super(context);
    }

    public MoneyEt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(new MoneyTextWatcher(this));
    }

}
