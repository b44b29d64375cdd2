/*
 * Handles taps on card rows of the verify card list. A usable card is handed to
 * BindCardHelper.bindCard; any other card only shows its disabled message.
 */
package com.baidu.wallet.verify.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.wallet.base.datamodel.CardData.BondCard;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.verify.bind.BindCardHelper;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final WalletVerifyCardListActivity activity;

    ItemClickListener(WalletVerifyCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getBondCard returns null instead of throwing for an index outside the card array, so the
        // null check below skips such taps.
        BondCard bondCard = (BondCard) parent.getAdapter().getItem(position);
        if (bondCard != null) {
            // Status "1" is the same test that draws a row at full opacity. Any other status,
            // including null, only toasts disabled_msg.
            if ("1".equals(bondCard.status)) {
                BindCardHelper bind = BindCardHelper.getInstance();
                bind.bindCard(activity, bondCard);
            } else {
                GlobalUtils.toast(activity.getActivity(), bondCard.disabled_msg);
            }
        }
    }
}
