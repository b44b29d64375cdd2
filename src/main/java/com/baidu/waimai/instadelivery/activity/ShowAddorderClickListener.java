package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class ShowAddorderClickListener implements View.OnClickListener {
	
	ShowAddorderClickListener(AddorderInfoActivity activity) {
		this.activity = activity;
	}

	private final AddorderInfoActivity activity;

	@Override
	public final void onClick(View v) {
		// Shows the add-order view.
		activity.showAddOrderView();
	}

}
