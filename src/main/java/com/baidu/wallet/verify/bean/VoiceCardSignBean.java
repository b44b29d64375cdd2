/*
 * Builds and sends the voice card-sign request to the wallet's cashdesk service. The constructor
 * takes the bind-card and pay requests from the shared request cache. generateRequestParam turns
 * them into name-value pairs, encrypting the card number, ID, phone, expiry and CVV, and appends
 * session data. execBean sends the request and parses the reply as a CardSignResponse.
 */
package com.baidu.wallet.verify.bean;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.apollon.restnet.RestNameValuePair;
import com.baidu.wallet.core.DebugConfig;
import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.paysdk.PayUtils;
import com.baidu.wallet.paysdk.datamodel.BindFastRequest;
import com.baidu.wallet.paysdk.datamodel.PayRequest;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.verify.datamodel.CardSignResponse;

import java.util.ArrayList;
import java.util.List;

public class VoiceCardSignBean extends BaseBean {

    private BindFastRequest bindCardRequest = null;
    private PayRequest payRequest = null;

    public VoiceCardSignBean (Context context) {
        super(context);
        // Both requests are looked up once here and kept by reference. A request cached after
        // construction is not picked up. The bind-card request must be present, because
        // generateRequestParam dereferences it without a null check.
        bindCardRequest = (BindFastRequest) BeanRequestCache.getInstance().getBeanRequestFromCache("key_bind_card_request");
        payRequest = (PayRequest) BeanRequestCache.getInstance().getBeanRequestFromCache("key_pay_request");
    }

    @Override
    public int getBeanId() {
        return 2;
    }

    @Override
    public String getUrl() {
        // The host comes from DebugConfig, so the environment chosen there decides the server.
        // Only the path is fixed.
        return DebugConfig.getInstance().getWalletHttpsHost() + "/cashdesk/dragonpay/voice/cardsign";
    }

    @Override
    public int getHttpMethod() {
        return 1;
    }

    @Override
    public void execBean() {
        super.execBean(CardSignResponse.class);
    }

    @Override
    public List generateRequestParam() {
        List list = new ArrayList<>();
        list.add(new RestNameValuePair("request_type", "13"));
        // The card number is always sent, encrypted under the "card_no" key. The optional fields
        // below are added only when non-empty, so the server sees them as absent rather than
        // blank.
        list.add(new RestNameValuePair("card_no", PayUtils.encrypt("card_no", bindCardRequest.getmBankCard())));
        if (!TextUtils.isEmpty(bindCardRequest.getSubBankCode())) {
            list.add(new RestNameValuePair("front_bank_code", bindCardRequest.getSubBankCode()));
        }
        if (!TextUtils.isEmpty(bindCardRequest.getmName())){
            list.add(new RestNameValuePair("true_name", bindCardRequest.getmName()));
        }
        if (!TextUtils.isEmpty(bindCardRequest.getCertificateType())){
            list.add(new RestNameValuePair("certificate_type", bindCardRequest.getCertificateType()));
        }
        if (!TextUtils.isEmpty(bindCardRequest.getmIdCard())){
            list.add(new RestNameValuePair("certificate_code", PayUtils.encrypt("identity_code", bindCardRequest.getmIdCard())));
        }
        if (!TextUtils.isEmpty(bindCardRequest.getmPhone())){
            list.add(new RestNameValuePair("mobile", PayUtils.encrypt("phone_number", bindCardRequest.getmPhone())));
        }
        // The bound card's account number is sent unencrypted, and only when both the bound card
        // and its account number exist.
        if (bindCardRequest.mBondCard != null && bindCardRequest.mBondCard.account_no != null){
            list.add(new RestNameValuePair("card_no_bind", bindCardRequest.mBondCard.account_no));
        }

        if (!TextUtils.isEmpty(bindCardRequest.getmValidDate())){
            list.add(new RestNameValuePair("valid_date", PayUtils.encrypt("valid_date", bindCardRequest.getmValidDate())));
        }
        if (!TextUtils.isEmpty(bindCardRequest.getmCvv())){
            list.add(new RestNameValuePair("verify_code", PayUtils.encrypt("cvv2", bindCardRequest.getmCvv())));
        }
        // The pay request may not be cached, so each of its fields is guarded by a null check as
        // well as an emptiness check.
        if (payRequest != null && !TextUtils.isEmpty(payRequest.sp_voice_info)) {
            list.add(new RestNameValuePair("sp_voice_info", payRequest.sp_voice_info));
        }
        if (payRequest != null && !TextUtils.isEmpty(payRequest.verify_type)) {
            list.add(new RestNameValuePair("verify_type", payRequest.verify_type));
        }

        // Added unconditionally, so a null or empty SMS code is still sent as a pair.
        list.add(new RestNameValuePair("sms_vcode", bindCardRequest.getmSmsVCode()));

        // Session data from PayDataCache is appended after all request-specific pairs.
        list.addAll(PayDataCache.getInstance().getSessionData());
        return list;
    }

}
