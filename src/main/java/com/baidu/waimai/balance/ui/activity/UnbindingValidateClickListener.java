/*
 * Dialog click handler that submits the bank-card unbinding once the user confirms.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

/**
 * dialog点击，提交解绑
 */
final class UnbindingValidateClickListener implements DialogInterface.OnClickListener {
    final UnbindingValidateActivity activity;

    /**
     * @param unbindingValidateActivity activity
     */
    UnbindingValidateClickListener(final UnbindingValidateActivity unbindingValidateActivity) {
        this.activity = unbindingValidateActivity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Every button wired to this listener triggers the unbind, because which is ignored.
        this.activity.unbindBankCard();
    }
}
