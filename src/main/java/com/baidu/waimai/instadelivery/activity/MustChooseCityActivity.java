/*
 * A city chooser that cannot be left with Back: Back calls AppUtils.exitApp and consumes the key
 * instead of returning to the previous page.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.KeyEvent;

import com.baidu.waimai.rider.base.ui.AppUtils;

public class MustChooseCityActivity extends ChooseCityActivity {

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtils.exitApp(self);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
