// Stand-in for the wallet SDK's com.baidu.wallet.hce.beans.HcePayBeanFactory: makes the HCE request bean for an id.
package com.baidu.wallet.hce.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public final class HcePayBeanFactory {
    private static final HcePayBeanFactory INSTANCE = new HcePayBeanFactory();

    private HcePayBeanFactory() {
    }

    public static HcePayBeanFactory getInstance() {
        return INSTANCE;
    }

    public BaseBean getBean(Context context, int beanId, String tag) {
        if (beanId == 3587) {
            return new QueryPayResultBean(context);
        }
        return new PayBean(context);
    }
}
