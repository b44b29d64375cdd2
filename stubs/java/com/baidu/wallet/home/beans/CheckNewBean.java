// Stand-in for the wallet SDK's com.baidu.wallet.home.beans.CheckNewBean: asks what is new (answers a failure, see BaseBean).
package com.baidu.wallet.home.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class CheckNewBean extends BaseBean {
    public CheckNewBean(Context context) {
        super(context, 49157);
    }
}
