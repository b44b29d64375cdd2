/*
 * Click handler that calls AddorderInfoActivity's static saveOrderInfo with its activity, so the
 * save logic lives in the activity.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class ShowAddorderClickListener implements View.OnClickListener {
	
	ShowAddorderClickListener(AddorderInfoActivity activity) {
		this.activity = activity;
	}

	private final AddorderInfoActivity activity;

	@Override
	public final void onClick(View v) {
		// Saves the edited order info.
		AddorderInfoActivity.saveOrderInfo(activity);
	}

}
