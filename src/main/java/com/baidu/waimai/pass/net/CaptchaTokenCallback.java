/*
 * Extracts the token from a parsed CaptchaTokenModel and passes it to onGetToken. A missing model
 * or an empty token goes to onFail, and so does any server error.
 */
package com.baidu.waimai.pass.net;

import android.text.TextUtils;

import com.baidu.waimai.pass.model.CaptchaTokenModel;

public class CaptchaTokenCallback extends BaseCallback<CaptchaTokenModel> {

    @Override
    void onSuccess(CaptchaTokenModel obj) {
        // A null model and an empty token both report code -1 with marker -1006.
        if (obj == null || TextUtils.isEmpty(obj.getToken())) {
            onFail(-1, "图片验证码解析失败：-1006");
        } else {
            onGetToken(obj.getToken());
        }
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        // Server errors are not split by code; they pass through unchanged.
        onFail(errorNo, errorMsg);
    }

    /**
     * 获取验证码token失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /**
     * * 获取验证码token成功
     *
     * @param token
     */
    public void onGetToken(String token) {

    }

}
