// Stand-in for the wallet SDK's com.baidu.wallet.hce.beans.PayBean: pays with the HCE card (answers a failure, see BaseBean).
package com.baidu.wallet.hce.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class PayBean extends BaseBean {
    public PayBean(Context context) {
        super(context, 3589);
    }
}
