/*
 * Handles a tap in the bank card list. An enabled card becomes the selected payment card, and its
 * code is rebuilt either locally or by a request. The refresh timer is then restarted, so the next
 * automatic refresh comes a full interval after the change, and the card list is hidden.
 */
package com.baidu.wallet.scancode.ui;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.stastics.StatServiceEvent;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.datamodel.O2OBankInfo;
import com.baidu.wallet.scancode.storage.CardIndexStore;

class CardItemClickListener implements AdapterView.OnItemClickListener {
    final ShowCodeActivity activity;

    CardItemClickListener(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        O2OBankInfo bankInfo = this.activity.bankCardAdapter.getBankInfo(i);
        // Only entries whose enabled flag is "1", ignoring case, react; null or disabled entries
        // leave everything unchanged.
        if (bankInfo != null && "1".equalsIgnoreCase(bankInfo.enabled)) {
            this.activity.selectedBankInfo = bankInfo;
            // Removing the pending refresh before reposting it below restarts the countdown
            // instead of queuing a second timer.
            this.activity.handler.removeCallbacks(this.activity.refreshCodeRunnable);
            if (this.activity.useLocalCode) {
                // The saved and adapter index is one-based, so tapping list position 0 stores 1.
                CardIndexStore.saveCardIndex(i + 1, this.activity.getActivity());
                this.activity.bankCardAdapter.setSelectedIndex(i + 1);
                this.activity.refreshLocalCode();
            } else {
                this.activity.requestPayCode(this.activity.selectedBankInfo);
            }
            PayStatisticsUtil.onEvent(this.activity.getActivity(), StatServiceEvent.REFRESH_PAYCODE_BY_CHANGE_CARD, "");
            this.activity.handler.postDelayed(this.activity.refreshCodeRunnable, this.activity.refreshInterval);
            this.activity.arrowView.setImageResource(ResUtils.drawable(this.activity.mAct, "scancode_wallet_base_arrow"));
            // 8 is View.GONE.
            this.activity.cardListLayout.setVisibility(8);
        }
    }
}
