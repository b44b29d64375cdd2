// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.beans.PayBeanFactory: makes the request bean for an id.
package com.baidu.wallet.paysdk.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public final class PayBeanFactory {
    private static final PayBeanFactory INSTANCE = new PayBeanFactory();

    private PayBeanFactory() {
    }

    public static PayBeanFactory getInstance() {
        return INSTANCE;
    }

    public BaseBean getBean(Context context, int beanId, String tag) {
        if (beanId == 525) {
            return new WalletInterfaceBean(context);
        }
        return new UserInfoBean(context);
    }
}
