/*
 * Handles taps on the add-card footer of the verify card list. When the pay cache allows adding
 * cards, it starts a new card binding from the host activity. Otherwise it shows the
 * "ebpay_bank_count_beyond" string as a toast.
 */
package com.baidu.wallet.verify.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.verify.bind.BindCardHelper;

class AddCardClickListener implements View.OnClickListener {
    final WalletVerifyCardListActivity.AddCardFooterView footerView;

    AddCardClickListener(final WalletVerifyCardListActivity.AddCardFooterView footerView) {
        this.footerView = footerView;
    }

    @Override
    public void onClick(View view) {
        final WalletVerifyCardListActivity activity = this.footerView.getHostActivity();
        if (PayDataCache.getInstance().enableAddBondCardsVerify()) {
            // The intent carries no extras, and false marks the bind as not first, so startBind
            // leaves the card list activity open after launching BindCardImplActivity.
            BindCardHelper.getInstance().startBind(activity, new Intent(), false);
        } else {
            GlobalUtils.toast(activity.getActivity(),
                    ResUtils.getString(activity.getActivity(), "ebpay_bank_count_beyond"));
        }
    }
}
