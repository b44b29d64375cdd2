// Stand-in for the wallet SDK's request beans (com.baidu.wallet.core.beans): the wallet's own servers are not here, so every request answers, on the main thread, with a failure (-1).
package com.baidu.wallet.core.beans;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBean {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Context mContext;
    private final int beanId;
    private IBeanResponseCallback callback;

    protected BaseBean(Context context, int beanId) {
        this.mContext = context;
        this.beanId = beanId;
    }

    /** A bean that names its id through getBeanId. */
    protected BaseBean(Context context) {
        this(context, 0);
    }

    public int getBeanId() {
        return beanId;
    }

    public List generateRequestParam() {
        return new ArrayList();
    }

    public String getUrl() {
        return "";
    }

    public int getHttpMethod() {
        return 1;
    }

    public void setResponseCallback(IBeanResponseCallback callback) {
        this.callback = callback;
    }

    public void execBean() {
        answer();
    }

    /** The answer would be parsed as responseType; none comes here. */
    public void execBean(Class<?> responseType) {
        answer();
    }

    private void answer() {
        final IBeanResponseCallback target = callback;
        final int id = getBeanId();
        if (target != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    target.onBeanExecFailure(id, -1, "");
                }
            });
        }
    }
}
