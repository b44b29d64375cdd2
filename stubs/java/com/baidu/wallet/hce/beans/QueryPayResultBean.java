// Stand-in for the wallet SDK's com.baidu.wallet.hce.beans.QueryPayResultBean: asks for an HCE payment's result (answers a failure, see BaseBean).
package com.baidu.wallet.hce.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class QueryPayResultBean extends BaseBean {
    public QueryPayResultBean(Context context) {
        super(context, 3587);
    }
}
