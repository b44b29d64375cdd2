/*
 * Resumes the coupon entry after the login that openCoupon starts. On success it saves the code
 * and message through AccountManager, then calls openCouponPlugin with the kept context and
 * channel id; on failure nothing happens.
 */
package com.baidu.wallet;

import android.content.Context;

import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.base.datamodel.AccountManager;

class CouponLoginCallback implements ILoginBackListener {

    final Context context;
    final String extra;
    final BaiduWalletServiceController controller;

    CouponLoginCallback(BaiduWalletServiceController controller, Context context, String extra) {
        this.controller = controller;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public void onSuccess(int code, String msg) {
        AccountManager.getInstance(context).saveBdussOrToken(code, msg);
        controller.openCouponPlugin(context , extra);
    }

    @Override
    public void onFail(int errType, String errMsg) {

    }

}
