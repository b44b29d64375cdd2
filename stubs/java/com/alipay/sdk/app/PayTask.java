// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing). No payment happens here: pay answers "cancelled by the
// user" (resultStatus 6001) in the SDK's result format, unless a test's own call to setNextResult set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";
    private static String nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the raw result string the next pay call returns. */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    private static synchronized String takeResult() {
        String result = nextResult != null ? nextResult : CANCELLED;
        nextResult = null;
        return result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return takeResult();
    }
}
