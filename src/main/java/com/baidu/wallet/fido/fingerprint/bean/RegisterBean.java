/*
 * Posts the authenticator's UAF registration response to the server's registration endpoint and
 * reads the reply as a plain string.
 */
package com.baidu.wallet.fido.fingerprint.bean;

import android.content.Context;

import com.baidu.apollon.restnet.RestNameValuePair;
import com.baidu.wallet.core.DebugConfig;
import com.baidu.wallet.core.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class RegisterBean extends BaseBean {

    private String uafResponse;

    RegisterBean(Context context) {
        super(context);
    }

    /**
     * Set from the FIDO client's output before execBean; it is the only field this request sends.
     */
    public void setUafResponse(String uafResponse) {
        this.uafResponse = uafResponse;
    }

    @Override
    public void execBean() {
        // The reply is read as a String, and RegisterCallback does not inspect its contents.
        super.execBean(String.class);
    }
    @Override
    public List generateRequestParam() {
        List list = new ArrayList();
        list.add(new RestNameValuePair("uafResponse", uafResponse));
        return  list;
    }

    @Override
    public int getBeanId() {
        return FidoBeanFactory.BEAN_ID_FINGERPRINT_REGISTER;
    }

    @Override
    public String getUrl() {
        //注册
        return DebugConfig.getInstance(mContext).getWalletHttpsHost() + "/odp/wireless/uaf/regsend";
    }
}
