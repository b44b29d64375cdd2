// Stand-in for the absent wallet SDK class com.baidu.wallet.paysdk.datamodel.BindFastRequest: the card being
// bound, as the bind-card screens (absent) fill it in.
package com.baidu.wallet.paysdk.datamodel;

import com.baidu.wallet.base.datamodel.CardData;

public class BindFastRequest {
    public CardData.BondCard mBondCard;
    private String mBankCard;
    private String subBankCode;
    private String mName;
    private String certificateType;
    private String mIdCard;
    private String mPhone;
    private String mValidDate;
    private String mCvv;
    private String mSmsVCode;

    public String getmBankCard() {
        return mBankCard;
    }

    public String getSubBankCode() {
        return subBankCode;
    }

    public String getmName() {
        return mName;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getmIdCard() {
        return mIdCard;
    }

    public String getmPhone() {
        return mPhone;
    }

    public String getmValidDate() {
        return mValidDate;
    }

    public String getmCvv() {
        return mCvv;
    }

    public String getmSmsVCode() {
        return mSmsVCode;
    }
}
