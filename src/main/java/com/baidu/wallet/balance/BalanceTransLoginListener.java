/*
 * Login callback for the transaction-record screen. On success it saves the login credential
 * through AccountManager and then reloads records with requestRecords(true). A failure is only
 * logged.
 */
package com.baidu.wallet.balance;

import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.wallet.core.utils.LogUtil;

class BalanceTransLoginListener implements ILoginBackListener {
	final BalanceTransActivity activity;

	BalanceTransLoginListener(BalanceTransActivity owner) {
		activity = owner;
	}
	
	
	@Override
	public void onFail(int errType, String errMsg) {
		LogUtil.d("onFail. 交易记录。 登陆失败了。。。");
	}

	@Override
	public void onSuccess(int loginType, String userName) {
		AccountManager.getInstance(activity.getActivity()).saveBdussOrToken(loginType, userName);
		activity.requestRecords(true);
	}

}
