/*
 * Asks the server to delete the user's fingerprint registration and reads the reply as a plain
 * string.
 */
package com.baidu.wallet.fido.fingerprint.bean;

import android.content.Context;

import com.baidu.wallet.core.DebugConfig;
import com.baidu.wallet.core.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class UnregisterBean extends BaseBean {

    UnregisterBean(Context context) {
        super(context);
    }

    @Override
    public void execBean() {
        super.execBean(String.class);
    }

    @Override
    public List generateRequestParam() {
        // The empty list means the request carries no fields of its own.
        return new ArrayList();
    }

    @Override
    public int getBeanId() {
        return FidoBeanFactory.BEAN_ID_FINGERPRINT_UNREGISTER;
    }

    @Override
    public String getUrl() {
        //注销
        return DebugConfig.getInstance(mContext).getWalletHttpsHost() + "/odp/wireless/uaf/regdelete";
    }
}
