/*
 * Opens the balance-account opening agreement in a web view when the status screen's balanceInfo
 * carries a protocol URL, and otherwise shows a toast that the account info could not be loaded.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.rider.base.activity.WebviewActivity;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 查看开户协议
 */
final class ProtocolClickListener implements View.OnClickListener {
	final BalanceStatusActivity activity;

	ProtocolClickListener(BalanceStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.balanceInfo != null && !AppUtils.isEmptyText(activity.balanceInfo.getProtocolUrl())) {
			WebviewActivity.show(activity.selfActivity, activity.balanceInfo.getProtocolUrl(), "余额账户开通协议");
		} else {
			AppUtils.showToast("余额账户信息获取失败");
		}
	}
}
