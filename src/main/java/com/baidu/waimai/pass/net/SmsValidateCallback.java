/*
 * Passes the token from a parsed SmsValidateModel to onValidateSuccess. A null model or an empty
 * token reports -1, and server errors go to onFail with their code.
 */
package com.baidu.waimai.pass.net;

import android.text.TextUtils;

import com.baidu.waimai.pass.model.SmsValidateModel;

public class SmsValidateCallback extends BaseCallback<SmsValidateModel> {

    @Override
    void onSuccess(SmsValidateModel obj) {
        // TextUtils.isEmpty treats a null token and an empty token alike.
        if (obj == null || TextUtils.isEmpty(obj.getToken())) {
            onFail(-1, "验证失败，token获取异常");
        } else {
            onValidateSuccess(obj.getToken());
        }
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        onFail(errorNo, errorMsg);
    }

    /**
     * 身份校验失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /***
     * 身份校验成功
     */
    public void onValidateSuccess(String token) {

    }

}
