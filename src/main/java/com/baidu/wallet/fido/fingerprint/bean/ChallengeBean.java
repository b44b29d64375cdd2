/*
 * Asks the wallet server for a registration challenge, sending the mobile password, seed and key
 * as request fields and parsing the reply into a ChallengeResponse.
 */
package com.baidu.wallet.fido.fingerprint.bean;

import android.content.Context;

import com.baidu.apollon.restnet.RestNameValuePair;
import com.baidu.wallet.core.DebugConfig;
import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.fido.fingerprint.datamodel.ChallengeResponse;

import java.util.ArrayList;
import java.util.List;

public class ChallengeBean extends BaseBean {
    private String mobilePwd, seed, key;

    ChallengeBean(Context context) {
        super(context);
    }

    /**
     * generateRequestParam reads these three fields, so they must be set before execBean builds
     * the request.
     */
    public void setChallengeParams(String pwd, String seed, String key) {
        this.mobilePwd = pwd;
        this.seed = seed;
        this.key = key;
    }

    @Override
    public void execBean() {
        super.execBean(ChallengeResponse.class);
    }
    @Override
    public List generateRequestParam() {
        List list = new ArrayList();
        list.add(new RestNameValuePair("mobile_pwd", mobilePwd));
        list.add(new RestNameValuePair("seed", seed));
        list.add(new RestNameValuePair("key", key));
        return list;
    }

    @Override
    public int getBeanId() {
        return FidoBeanFactory.BEAN_ID_FINGERPRINT_CHANLLENGE;
    }

    @Override
    public String getUrl() {
        //获取挑战值
        return DebugConfig.getInstance(mContext).getWalletHttpsHost() + "/odp/wireless/uaf/regreceive";
    }
}
