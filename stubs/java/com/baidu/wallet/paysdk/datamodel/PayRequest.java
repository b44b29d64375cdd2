// Stand-in for the absent wallet SDK class com.baidu.wallet.paysdk.datamodel.PayRequest: the payment in progress.
package com.baidu.wallet.paysdk.datamodel;

public class PayRequest {
    public String sp_voice_info;
    public String verify_type;
}
