/*
 * Launched by WeChat with a payment result: onCreate has a WeChat API instance, created with the
 * cashier's app id, parse the starting intent and call back onResp, which forwards the response to
 * the shared WxPayManager and closes the activity.
 */
package com.baidu.waimai.instadelivery.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.pay.WxPayManager;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat answers a payment by starting this activity: its result goes to the cashier's WxPayManager.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, RiderCashierManager.getWxAppId()).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        WxPayManager.getInstance().handleResponse(resp);
        finish();
    }
}
