// Stand-in for the wallet SDK's request beans (com.baidu.wallet.core.beans): the wallet's own servers are not here, so every request answers, on the main thread, with a failure (-1).
package com.baidu.wallet.core.beans;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseBean {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Context context;
    private final int beanId;
    private IBeanResponseCallback callback;

    protected BaseBean(Context context, int beanId) {
        this.context = context;
        this.beanId = beanId;
    }

    public void setResponseCallback(IBeanResponseCallback callback) {
        this.callback = callback;
    }

    public void execBean() {
        final IBeanResponseCallback target = callback;
        if (target != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    target.onBeanExecFailure(beanId, -1, "");
                }
            });
        }
    }
}
