/*
 * Builds the create-code request sent to /o2o/0/b2c/0/create_code/0 on the wallet HTTPS host, and
 * parses its reply into GetPayTypeInfoResponse. The request params carry the encrypted mobile
 * password and seed when a local pay password yields one, then pay_type, card_no and
 * current_pay_code. setBeanParams must run before execBean, since it supplies those params and the
 * id that getBeanId reports.
 */
package com.baidu.scancode.beans;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.pay.SafePay;
import com.baidu.apollon.restnet.RestNameValuePair;
import com.baidu.scancode.datamodel.GetPayTypeInfoResponse;
import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.core.DebugConfig;
import com.baidu.wallet.core.NoProguard;
import com.baidu.wallet.core.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户端创建条码请求类
 */
public class GetPayTypeInfoBean extends BaseBean implements NoProguard {
    private Context context;
    private String payType;

    private String cardNo;

    private String currentPayCode;

    /**
     * Reported by getBeanId; it is 0 until setBeanParams assigns it.
     */
    private int beanId;

    public GetPayTypeInfoBean(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Passes the response class so the base bean can parse the reply into it.
     */
    @Override
    public void execBean() {
        // 设置parser
        super.execBean(GetPayTypeInfoResponse.class);
    }

    @Override
    public List generateRequestParam() {
        // The password pairs, when present, are added ahead of the three pay fields.
        List valuePairs = new ArrayList();
        // 传递mobile-pwd
        String localPayPassword = com.baidu.paysdk.storage.PayStorage.getLocalPayPassword(context);
        // Without a stored local pay password, no password fields are sent.
        if (!TextUtils.isEmpty(localPayPassword)) {
            String mobilePwd = PasswordController.getPassWordInstance()
                    .getMobilePassword(localPayPassword);
            // If no mobile password can be derived, the stored one is removed and the request goes
            // out without password fields.
            if (TextUtils.isEmpty(mobilePwd)) {
                PasswordController.getPassWordInstance().removeMobilePassWord();
            } else {
                // The password is processed with the seed, and the seed itself is encrypted
                // through SafePay; both are sent.
                String seed = PasswordController.getSeed();
                String mobilePwd_encrypted = PasswordController.handlePwd(
                        mobilePwd, seed);
                String seed_encrepted = SafePay.getInstance().encryptProxy(seed);
                valuePairs.add(new RestNameValuePair("mobile_pwd", mobilePwd_encrypted));
                valuePairs.add(new RestNameValuePair("seed", seed_encrepted));
            }
        }
        // Values are added as given, including null, as with the null card and current code from
        // WalletPlugin.fetchPayTypeInfo.
        valuePairs.add(new RestNameValuePair("pay_type", payType));
        valuePairs.add(new RestNameValuePair("card_no", cardNo));
        valuePairs.add(new RestNameValuePair("current_pay_code", currentPayCode));

        return valuePairs;
    }

    @Override
    public String getUrl() {
        return DebugConfig.getInstance(context).getWalletHttpsHost()
                + "/o2o/0/b2c/0/create_code/0";
    }

    @Override
    public int getBeanId() {
        return beanId;
    }

    @Override
    public int getHttpMethod() {
        return 0;
    }

    /**
     * Sets the three request fields and the bean id in one call.
     */
    public void setBeanParams(String pay_type, String card_no,
                              String current_pay_code, int bean_id) {
        payType = pay_type;
        this.cardNo = card_no;
        currentPayCode = current_pay_code;
        beanId = bean_id;
    }
}
