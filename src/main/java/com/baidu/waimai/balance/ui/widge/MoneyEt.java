package com.baidu.waimai.balance.ui.widge;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The first listener registration also installs a MoneyTextWatcher bound to this field, ahead of
 * the caller's watcher.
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

    private boolean moneyWatcherAdded;

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (!moneyWatcherAdded) {
            moneyWatcherAdded = true;
            super.addTextChangedListener(new MoneyTextWatcher(this));
        }
        super.addTextChangedListener(watcher);
    }

}
