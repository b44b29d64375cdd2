// Stand-in for the wallet SDK's com.baidu.wallet.home.beans.HometabBean: asks for the wallet home tab (answers a failure, see BaseBean).
package com.baidu.wallet.home.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

import java.util.HashMap;

public class HometabBean extends BaseBean {
    private HashMap extParams;

    public HometabBean(Context context) {
        super(context, 49158);
    }

    public void setExtParams(HashMap extParams) {
        this.extParams = extParams;
    }
}
