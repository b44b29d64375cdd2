/*
 * Logs the idAuthClickSkipStep2FromCardList statistics event and then shows dialog 50 with an
 * empty string argument; CardListDismissListener closes that same dialog id.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.core.utils.GlobalUtils;

class SkipStep2Listener implements View.OnClickListener {
    final RNAuthCardListActivity.CardListRef holder;

    SkipStep2Listener(RNAuthCardListActivity.CardListRef ref) {
        this.holder = ref;
    }

    @Override
    public void onClick(View view) {
        // The event is recorded on every tap, before the dialog is shown.
        PayStatisticsUtil.onEvent(this.holder.activity.getActivity(), "idAuthClickSkipStep2FromCardList", "");
        GlobalUtils.safeShowDialog(this.holder.activity, 50, "");
    }
}
