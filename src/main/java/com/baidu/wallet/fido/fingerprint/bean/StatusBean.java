/*
 * Requests the user's fingerprint support and registration status and parses it into a
 * StatusResponse, which QueryStatusCallback uses to refresh the FidoAndroid flags.
 */
package com.baidu.wallet.fido.fingerprint.bean;

import android.content.Context;

import com.baidu.apollon.restnet.RestNameValuePair;
import com.baidu.wallet.core.DebugConfig;
import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.fido.fingerprint.FidoAndroid;
import com.baidu.wallet.fido.fingerprint.datamodel.StatusResponse;

import java.util.ArrayList;
import java.util.List;

public class StatusBean extends BaseBean {

    StatusBean(Context context) {
        super(context);
    }

    @Override
    public void execBean() {
        super.execBean(StatusResponse.class);
    }

    @Override
    public List generateRequestParam() {
        List list = new ArrayList();
        // This is checked each time the request is built, so enroll_fingerprint is "1" only if
        // fingerprints are enrolled on the device at that moment.
        boolean enroll = FidoAndroid.getInstance().hasEnrolledFingerprints(mContext);
        list.add(new RestNameValuePair("enroll_fingerprint", enroll ? "1" : "0"));
        return list;
    }

    @Override
    public int getBeanId() {
        return FidoBeanFactory.BEAN_ID_FINGERPRINT_STATUS;
    }

    @Override
    public int getHttpMethod() {
        // Overrides the base class's HTTP method with 0; none of the other beans here override it.
        return 0;
    }

    @Override
    public String getUrl() {
        //获取用户指纹支持和注册状态
        return DebugConfig.getInstance(mContext).getWalletHttpsHost() + "/odp/wireless/capability/info";
    }
}
