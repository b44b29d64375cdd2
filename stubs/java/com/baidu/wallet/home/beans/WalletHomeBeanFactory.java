// Stand-in for the wallet SDK's com.baidu.wallet.home.beans.WalletHomeBeanFactory: makes the home request bean for an id.
package com.baidu.wallet.home.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public final class WalletHomeBeanFactory {
    private static final WalletHomeBeanFactory INSTANCE = new WalletHomeBeanFactory();

    private WalletHomeBeanFactory() {
    }

    public static WalletHomeBeanFactory getInstance() {
        return INSTANCE;
    }

    public BaseBean getBean(Context context, int beanId, String tag) {
        if (beanId == 49158) {
            return new HometabBean(context);
        }
        return new CheckNewBean(context);
    }
}
