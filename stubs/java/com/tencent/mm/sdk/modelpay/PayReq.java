// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq: the prepay fields of a WeChat payment.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    public boolean checkArgs() {
        return appId != null && appId.length() > 0 && partnerId != null && prepayId != null && nonceStr != null
                && timeStamp != null && packageValue != null && sign != null;
    }
}
