// Stand-in for the wallet SDK's com.baidu.wallet.personal.beans.PersonalBeanFactory: makes the personal request bean for an id.
package com.baidu.wallet.personal.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public final class PersonalBeanFactory {
    private static final PersonalBeanFactory INSTANCE = new PersonalBeanFactory();

    private PersonalBeanFactory() {
    }

    public static PersonalBeanFactory getInstance() {
        return INSTANCE;
    }

    public BaseBean getBean(Context context, int beanId, String tag) {
        return new GetWaitingRecvCountBean(context);
    }
}
