// Stand-in for the wallet SDK's com.baidu.wallet.hce.ui.widget.HCESixNumberPwdView: six password digits; tells its listener how many are entered.
package com.baidu.wallet.hce.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public class HCESixNumberPwdView extends EditText {
    public interface OnPasswordInputListener {
        void onPasswordInput(int length);
    }

    public HCESixNumberPwdView(Context context, final OnPasswordInputListener listener) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onPasswordInput(s.length());
                }
            }
        });
    }
}
