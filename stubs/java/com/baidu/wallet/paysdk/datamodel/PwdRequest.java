// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.datamodel.PwdRequest: a pay password request.
package com.baidu.wallet.paysdk.datamodel;

public class PwdRequest {
    public int mFrom;
    public int mRequestType;
    public String mPayPass;

    public String getRequestId() {
        return "PwdRequest";
    }
}
