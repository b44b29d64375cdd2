/*
 * Forwards a view click to the held activity's safeBackPressed, letting any clickable view act as
 * the back key.
 */
package com.baidu.waimai.cashier.base;

import android.view.View;

final class BackClickListener implements View.OnClickListener{

	final RiderCashierBaseFragmentActivity activity;
	
	BackClickListener(RiderCashierBaseFragmentActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.safeBackPressed();
	}

}
