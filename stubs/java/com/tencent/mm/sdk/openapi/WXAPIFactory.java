// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (billing through the WeChat app). The device has no
// WeChat: isWXAppInstalled answers false unless a test's own call to setWXAppInstalled(true) says otherwise; then sendReq
// only checks the request's fields and keeps it (no payment happens; WeChat would answer to the app's entry activity).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {
    private static boolean installed;
    private static BaseReq lastReq;

    private WXAPIFactory() {
    }

    /** For tests only. */
    public static synchronized void setWXAppInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** For tests only: the last request sent to WeChat. */
    public static synchronized BaseReq getLastReq() {
        return lastReq;
    }

    public static IWXAPI createWXAPI(Context context, final String appId) {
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
                synchronized (WXAPIFactory.class) {
                    if (!installed || (req instanceof PayReq && !((PayReq) req).checkArgs())) {
                        return false;
                    }
                    lastReq = req;
                    return true;
                }
            }
        };
    }
}
