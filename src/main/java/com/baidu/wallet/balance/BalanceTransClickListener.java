/*
 * Routes a click on the transaction-record screen by activity.listViewState: 2 calls
 * requestRecords(true), 1 calls login(true), and any other state finishes mAct when it is
 * non-null.
 */
package com.baidu.wallet.balance;

import android.view.View;

class BalanceTransClickListener implements View.OnClickListener {

	final BalanceTransActivity activity;

	BalanceTransClickListener(BalanceTransActivity owner) {
		activity = owner;
	}

	@Override
	public void onClick(View v) {
		if (activity.listViewState == 2) {
			activity.requestRecords(true);
		} else if (activity.listViewState == 1) {
			activity.login(true);
		} else if (activity.mAct != null) {
			activity.mAct.finish();
		}
	}
}
