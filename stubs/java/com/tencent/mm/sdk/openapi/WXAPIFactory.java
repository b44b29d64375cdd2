// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (billing through the WeChat app). The device has no
// WeChat: isWXAppInstalled answers false unless a test's own call to setWXAppInstalled(true) says otherwise. Then sendReq
// checks a PayReq's fields and answers as the WeChat app would, by starting the app's <package>.wxapi.WXPayEntryActivity
// with the result: cancelled (-2) unless a test's own call to setPayAnswer gives paid (0) or failed (-3). No payment
// happens here; handleIntent hands that result to the app's handler as a PayResp.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "wxapi_stub_err_code";
    private static final String EXTRA_TRANSACTION = "wxapi_stub_transaction";

    private static boolean installed;
    private static BaseReq lastReq;
    private static int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    private WXAPIFactory() {
    }

    /** For tests only. */
    public static synchronized void setWXAppInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** For tests only: how the next payments end (0 paid, -2 cancelled, -3 failed). */
    public static synchronized void setPayAnswer(int errCode) {
        payAnswer = errCode;
    }

    /** For tests only: the last request sent to WeChat. */
    public static synchronized BaseReq getLastReq() {
        return lastReq;
    }

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            private String registered = appId;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return installed;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return installed;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                int answer;
                synchronized (WXAPIFactory.class) {
                    if (!installed || (req instanceof PayReq && !((PayReq) req).checkArgs())) {
                        return false;
                    }
                    lastReq = req;
                    answer = payAnswer;
                }
                if (req instanceof PayReq) {
                    Intent intent = new Intent()
                            .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(EXTRA_ERR_CODE, answer)
                            .putExtra(EXTRA_TRANSACTION, req.transaction);
                    context.startActivity(intent);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
