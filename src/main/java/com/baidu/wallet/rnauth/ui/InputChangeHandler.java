/*
 * Recomputes the next button's enabled state and the tip icons each time the real-name input area
 * reports a change.
 */
package com.baidu.wallet.rnauth.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.wallet.rnauth.config.RNAuthConfig;
import com.baidu.wallet.rnauth.ui.widget.RNAuthInputArea;

class InputChangeHandler implements RNAuthInputArea.InputChangeListener {

    InputChangeHandler(RNAuthUiBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(TextView pEditText, ImageView pTipImageView) {
        String trueName = this.activity.mRealNameInputArea.getTrueName();
        String idCard = this.activity.mRealNameInputArea.getIdCard();
        // Enabled when the config does not require name and ID, or the name is non-empty and the
        // ID passes isValidIdCard; for example, name "A" with a 14-character ID stays disabled.
        boolean enabled = !RNAuthConfig.getInstance().isNameAndIdRequired() || (!TextUtils.isEmpty(trueName) && this.activity.isValidIdCard(idCard));
        this.activity.mButtonNext.setEnabled(enabled);
        this.activity.setTipIconAction(pEditText, pTipImageView);
    }

    final RNAuthUiBaseActivity activity;
}
