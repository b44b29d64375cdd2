package com.baidu.waimai.balance.ui.activity;

import android.view.View;

/**
 * 身份证验证按钮监听
 */
final class ValidateIdCardClickListener implements View.OnClickListener {
    final ValidateIdCardActivity activity;

    /**
     * @param validateIdCardActivity activity
     */
    ValidateIdCardClickListener(final ValidateIdCardActivity validateIdCardActivity) {
        this.activity = validateIdCardActivity;
    }

    /**
     * Delegates to verifyIdCard, so this listener holds no validation of its own.
     */
    @Override
    public void onClick(final View view) {
        this.activity.verifyIdCard();
    }
}
