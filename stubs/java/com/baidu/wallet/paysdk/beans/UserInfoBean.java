// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.beans.UserInfoBean: asks for the wallet user's data (answers a failure, see BaseBean).
package com.baidu.wallet.paysdk.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class UserInfoBean extends BaseBean {
    public UserInfoBean(Context context) {
        super(context, 6);
    }
}
