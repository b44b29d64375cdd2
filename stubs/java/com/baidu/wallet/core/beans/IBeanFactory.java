// Stand-in for the absent wallet SDK class com.baidu.wallet.core.beans.IBeanFactory: makes the request bean for an id.
package com.baidu.wallet.core.beans;

import android.content.Context;

public interface IBeanFactory {
    BaseBean getBean(Context context, int beanId, String tag);
}
