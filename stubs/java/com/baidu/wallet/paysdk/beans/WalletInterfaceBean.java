// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.beans.WalletInterfaceBean: asks for the wallet entries (answers a failure, see BaseBean).
package com.baidu.wallet.paysdk.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class WalletInterfaceBean extends BaseBean {
    public WalletInterfaceBean(Context context) {
        super(context, 525);
    }
}
