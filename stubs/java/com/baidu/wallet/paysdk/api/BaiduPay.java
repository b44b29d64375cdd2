// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.api.BaiduPay (billing): no payment, binding or check happens here. Pay answers "cancelled" (2) on the main thread unless a test's own call to setPayResult set another answer; bind and verify answer cancelled too, init answers false.
package com.baidu.wallet.paysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.android.pay.BindBack;
import com.baidu.android.pay.InitCallBack;
import com.baidu.android.pay.PayCallBack;
import com.baidu.android.pay.ScanCodeCallBack;
import com.baidu.android.pay.VerifyBack;
import com.baidu.wallet.api.CheckCallBack;
import com.baidu.wallet.paysdk.datamodel.LBSDirectPayResponse;
import com.baidu.wallet.rnauth.RNAuthCallBack;

import java.util.Map;

public final class BaiduPay {
    private static final BaiduPay INSTANCE = new BaiduPay();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int payStatus = 2;
    private static String payDesc = "";
    private ScanCodeCallBack scanCallback;

    private BaiduPay() {
    }

    public static BaiduPay getInstance() {
        return INSTANCE;
    }

    /** For tests only: the answer of the next payments. */
    public static synchronized void setPayResult(int statusCode, String desc) {
        payStatus = statusCode;
        payDesc = desc;
    }

    private void answerPay(final PayCallBack callBack) {
        final int status;
        final String desc;
        synchronized (BaiduPay.class) {
            status = payStatus;
            desc = payDesc;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onPayResult(status, desc);
            }
        });
    }

    public void doPay(Context context, String orderInfo, PayCallBack callBack, Map extra) {
        answerPay(callBack);
    }

    public void doRemotePay(Context context, String orderInfo, PayCallBack callBack, Map extra) {
        answerPay(callBack);
    }

    public void doPreparePayForLBS(Context context, String orderInfo, PayCallBack callBack, Map extra,
                                   LBSDirectPayResponse response) {
        answerPay(callBack);
    }

    public void init(Context context, Map extra, final InitCallBack callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onComplete(false);
            }
        });
    }

    public void setScanCallback(ScanCodeCallBack callback) {
        scanCallback = callback;
    }

    public void doCheckPwd(Context context, Map extra, final CheckCallBack callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onCheckResult(2, "");
            }
        });
    }

    public void doBindCardExt(Context context, BindBack callBack, Map extra, String orderInfo) {
        doBindCardExtByMap(context, callBack, extra);
    }

    public void doBindCardExtByMap(Context context, final BindBack callBack, Map extra) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onBindResult(2, "");
            }
        });
    }

    public void doVerifyBankCards(Context context, final VerifyBack callBack, Map extra) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onVerifyResult(2, "");
            }
        });
    }

    public void doRNAuth(Context context, Map extra, final RNAuthCallBack callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onRNAuthResult(2, "");
            }
        });
    }
}
