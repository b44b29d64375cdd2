/*
 * On each focus change of the ID field, whether gained or lost, hands the ID field and its tip
 * icon to onInputChanged on the input area's activity field.
 */
package com.baidu.wallet.rnauth.ui.widget;

import android.view.View;

import com.baidu.wallet.base.widget.SafeKeyBoardEditText;

class IdCardFocusListener implements SafeKeyBoardEditText.OnMyFocusChangeListener {
    final RNAuthInputArea inputArea;

    IdCardFocusListener(RNAuthInputArea inputArea) {
        this.inputArea = inputArea;
    }

    @Override
    public void onMyFocusChange(View view, boolean hasFocus) {
        this.inputArea.activity.onInputChanged(this.inputArea.mIdCard, this.inputArea.mIdTip);
    }
}
