/*
 * Handles a tap on the add-card control: if RNAuthConfig allows another card it starts binding
 * through RNAuthManager with false, else it toasts the "ebpay_bank_count_beyond" string.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.rnauth.config.RNAuthConfig;
import com.baidu.wallet.rnauth.manager.RNAuthManager;

class AddBankCardListener implements View.OnClickListener {

    AddBankCardListener(RNAuthCardListActivity.CardListRef ref) {
        this.holder = ref;
    }

    @Override
    public void onClick(View view) {
        if (RNAuthConfig.getInstance().canAddBankCard()) {
            RNAuthManager.getInstance().startBindCard(holder.activity, false);
        } else {
            GlobalUtils.toast(this.holder.activity.getActivity(), ResUtils.getString(holder.activity.getActivity(), "ebpay_bank_count_beyond"));
        }
    }

    /**
     * Its activity is passed to startBindCard and supplies the toast context.
     */
    final RNAuthCardListActivity.CardListRef holder;
}
