// Stand-in for the wallet SDK's com.baidu.wallet.personal.beans.GetWaitingRecvCountBean: asks how many transfers wait (answers a failure, see BaseBean).
package com.baidu.wallet.personal.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class GetWaitingRecvCountBean extends BaseBean {
    public GetWaitingRecvCountBean(Context context) {
        super(context, 16);
    }
}
