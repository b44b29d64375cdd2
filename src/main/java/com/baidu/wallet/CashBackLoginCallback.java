/*
 * Resumes the cash-back entry after the login that openCashBack starts. On success it saves the
 * code and message through AccountManager and then opens the accumulate page; a failed login does
 * nothing.
 */
package com.baidu.wallet;

import android.content.Context;

import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.base.datamodel.AccountManager;

class CashBackLoginCallback implements ILoginBackListener {

    final BaiduWalletServiceController controller;
    final Context context;

    CashBackLoginCallback(BaiduWalletServiceController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onSuccess(int code, String msg) {
        AccountManager.getInstance(context).saveBdussOrToken(code, msg);
        controller.openCashBackAccumulate(context);
    }

    @Override
    public void onFail(int errType, String errMsg) {

    }

}
