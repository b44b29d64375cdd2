/*
 * Handles a login reply. For a parsed account, the WMUSS, the session and the stoken for the
 * configured domain are stored in PassManager before onLogin runs. Server errors are routed by
 * code to hooks for weak passwords, captcha and unregistered users. Several of these branches read
 * extra fields from the raw error data with JsonUtils2 and fall back to onFail with code -1 when a
 * required field is empty.
 */
package com.baidu.waimai.pass.net;

import android.text.TextUtils;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.util.JsonUtils2;

public class LoginCallback extends BaseCallback<PassAccount> {

    /**
     * WMUSS, session and stoken are stored before onLogin, so the hook already sees the logged-in
     * state.
     */
    @Override
    void onSuccess(PassAccount obj) {
        if (obj != null) {
            PassManager.getInstance().setWMUss(obj.getWMUSS());
            PassManager.getInstance().setSession(obj);
            // The stoken is keyed by the domain from PassManager configuration, read at call time.
            PassManager.getInstance().setWMStoken(PassManager.getInstance().getConfiguration().getWmStokenDomain(), obj.getWMSTOKEN());
            onLogin(obj);
        } else {
            onFail(-1, "登录失败，账号信息获取异常");
        }
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        // 3008 carries no extra data, so its message alone goes to onWeakPwdNoPhoneException.
        if (3008 == errorNo) {
            onWeakPwdNoPhoneException(errorMsg);
        } else if (3007 == errorNo) {
            String token = JsonUtils2.getField(data, "weak_pass_token");
            String phone = JsonUtils2.getField(data, "phone");
            // The token is checked before the phone, so when both are missing the token message is
            // the one reported.
            if (TextUtils.isEmpty(token)) {
                onFail(-1, "登录失败，获取弱密码token失败");
            } else if (TextUtils.isEmpty(phone)) {
                onFail(-1, "登录失败，获取手机号失败");
            } else {
                onWeakPwdWithPhoneException(token, phone, errorMsg);
            }
        } else if (3006 == errorNo) {
            // 3006 needs only weak_pass_token, and without it the code becomes -1.
            String token = JsonUtils2.getField(data, "weak_pass_token");
            if (!TextUtils.isEmpty(token)) {
                onWeakPwdException(token, errorMsg);
            } else {
                onFail(-1, "登录失败，弱密码异常");
            }
        } else if (3001 == errorNo) {
            // 3001 reads the field named token, not weak_pass_token, and hands it to
            // onCaptchaRequire.
            String token = JsonUtils2.getField(data, "token");
            if (!TextUtils.isEmpty(token)) {
                onCaptchaRequire(token, errorMsg);
            } else {
                onFail(-1, "登录失败，获取图片验证码异常");
            }
        } else if (1001 == errorNo) {
            // 1001 with a token goes to registration. Without a token it falls to onFail keeping
            // errorNo 1001, unlike the branches above, which report -1.
            String token = JsonUtils2.getField(data, "token");
            if (!TextUtils.isEmpty(token)) {
                onNotExistUserNeedRegister(token);
                return;
            }
            onFail(errorNo, errorMsg);

        } else {
            // Any other code passes through with its original number and message.
            onFail(errorNo, errorMsg);
        }
    }

    /**
     * 登录失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /**
     * 登录成功
     *
     * @param account
     */
    public void onLogin(PassAccount account) {

    }

    /**
     * 弱密码需要短信验证
     *
     * @param token
     * @param phone
     * @param errorMsg
     */
    public void onWeakPwdWithPhoneException(String token, String phone, String errorMsg) {

    }

    /***
     * 弱密码登录需要验证 需要短信验证
     *
     * @param errorMsg
     */
    public void onWeakPwdNoPhoneException(String errorMsg) {

    }


    /***
     * 弱密码
     *
     * @param errorMsg
     */
    public void onWeakPwdException(String token, String errorMsg) {

    }

    /**
     * 需要图片验证码
     *
     * @param errorMsg
     */
    public void onCaptchaRequire(String token, String errorMsg) {

    }

    /**
     * 用户不存在，需要注册
     *
     * @param token
     */
    public void onNotExistUserNeedRegister(String token) {

    }
}
