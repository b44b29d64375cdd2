/*
 * Network client for the pass account API, extending RequestSender. Each public method builds one
 * request to an /api/ path, fills its body parameters and passes it with the caller's callback to
 * send, or to sendWithParams for the WMSTOKEN call. createRequest is overridden so that every
 * request carries the same device and app fields plus the custom arguments stored through
 * PassManager, so PassManager must be initialized before any request is built. Device strings are
 * computed once in the constructor and reused for the service's lifetime.
 */
package com.baidu.waimai.pass;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.waimai.pass.net.RawCallback;
import com.baidu.waimai.pass.net.RequestSender;
import com.baidu.waimai.pass.net.WmSTokensCallback;
import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.model.CustomArgModel;
import com.baidu.waimai.pass.model.NetRequest;
import com.baidu.waimai.pass.util.CaptchaDecoder;
import com.baidu.waimai.pass.util.DeviceIdBuilder;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public final class PassService extends RequestSender {

    private final String sdkVersion;
    private final String appVersion;
    private final String osInfo;
    private final String deviceModel;
    private final String screenSize;

    public PassService(Context context) {
        super(context);
        sdkVersion = "1.4.9";
        // sdkVersion is fixed here. appVersion joins version name and version code with a comma,
        // for example "2.1.0,21", and osInfo joins API level and release the same way.
        appVersion = CaptchaDecoder.getVersionName(context) + "," + CaptchaDecoder.getVersionCode(context);
        osInfo = Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
        deviceModel = Build.MODEL;
        String screen;
        // Screen size is width*height in pixels; a display 1080 wide and 1920 high gives
        // "1080*1920". Any null link in the context chain leaves the value empty.
        if (context != null && context.getResources() != null && context.getResources().getDisplayMetrics() != null) {
            int h = context.getResources().getDisplayMetrics().heightPixels;
            int w = context.getResources().getDisplayMetrics().widthPixels;
            screen = w + "*" + h;
        } else {
            screen = "";
        }
        screenSize = screen;
    }

    @Override
    protected final NetRequest.Builder createRequest(String path) {
        NetRequest.Builder request = super.createRequest(path);

        String deviceId;
        // A configured cuid takes priority. Otherwise the id comes from DeviceIdBuilder with the
        // inherited context, or is "" when that context is null.
        if (!TextUtils.isEmpty(PassManager.getInstance().getConfiguration().getCuid())) {
            deviceId = PassManager.getInstance().getConfiguration().getCuid();
        } else {
            deviceId = context == null ? "" : DeviceIdBuilder.getDeviceId(context);
        }

        request.addBodyParameter("cuid", deviceId);
        request.addBodyParameter("platform", PassManager.getInstance().getConfiguration().getPlatform());
        request.addBodyParameter("channel", PassManager.getInstance().getConfiguration().getChannel());
        request.addBodyParameter("os", osInfo);
        request.addBodyParameter("sv", sdkVersion);
        request.addBodyParameter("av", appVersion);
        request.addBodyParameter("model", deviceModel);
        request.addBodyParameter("screen", screenSize);

        // Custom arguments go into the query string, not the body, one pair per entry in list
        // order; a null list adds none.
        List<CustomArgModel> argModels = PassManager.getInstance().getCustomArgs();
        if (argModels != null) {
            for (CustomArgModel argModel : argModels) {
                request.addQueryParameter(argModel.getKey(), argModel.getValue());
            }
        }

        return request;
    }

    /**
     * Shared by the three login methods. Each one passes "" for the fields its login type does not
     * use, and a null type is sent as "".
     */
    private NetRequest buildLoginRequest(final String account, final String password,
                                         final String smsCode, final String captcha, final String token,
                                         final LoginType type) {
        NetRequest.Builder request = createRequest("/api/login");
        request.addBodyParameter("account", account);
        // Passwords are sent only after CaptchaDecoder.encryptPassword, here as well as in
        // modifyPwd, resetPassword, setPassword and register.
        request.addBodyParameter("upass", CaptchaDecoder.encryptPassword(password));
        request.addBodyParameter("vcode", smsCode);
        request.addBodyParameter("captcha", captcha);
        request.addBodyParameter("token", token);
        request.addBodyParameter("type", type != null ? type.toString() : "");
        request.addBodyParameter("apiv", "v2");
        return request.build();
    }

    /**
     * Body for /api/validatesmscode. The action value selects the kind of check, and the three
     * validate methods below pass "check_no_exist", "" or "simple_valid_vcode".
     */
    private NetRequest buildSmsValidateRequest(final String account, final String token,
                                               final String smsCode, final String isSimpleValid) {
        NetRequest.Builder request = createRequest("/api/validatesmscode");
        request.addBodyParameter("account", account);
        request.addBodyParameter("token", token);
        request.addBodyParameter("vcode", smsCode);
        request.addBodyParameter("action", isSimpleValid);
        return request.build();
    }

    /**
     * 检查用户是否存在
     *
     * @param account  账号
     * @param captcha  验证码
     * @param token    登录token
     * @param callback 回调
     */
    public final void checkAccount(String account, String captcha, String token, RawCallback callback) {
        NetRequest.Builder request = createRequest("/api/getexistuser");
        request.addBodyParameter("account", account);
        request.addBodyParameter("captcha", captcha);
        request.addBodyParameter("token", token);
        send(request.build(), callback);
    }

    /**
     * 手机号密码
     *
     * @param phone    手机号
     * @param password 密码
     * @param smsCode  短信验证码
     * @param callback 回调
     */
    public final void loginByPwdSms(String phone, String password, String smsCode, RawCallback callback) {
        // Password plus SMS code, with no captcha and no token.
        send(buildLoginRequest(phone, password, smsCode, "", "", LoginType.PWD_SMS), callback);
    }

    /**
     * 账号密码登录
     *
     * @param account  账号
     * @param password 密码
     * @param captcha  验证码
     * @param token    token
     * @param callback 回调
     */
    public final void loginByPwdCaptcha(String account, String password,
                                               String captcha, String token, RawCallback callback) {
        // Password plus image captcha and its token, with no SMS code.
        send(buildLoginRequest(account, password, "", captcha, token, LoginType.PWD_CAPTCHA), callback);
    }

    /**
     * 短信验证码登录
     *
     * @param phone    手机号
     * @param smsCode  短信验证码
     * @param callback 回调
     */
    public final void loginBySms(String phone, String smsCode, RawCallback callback) {
        // SMS code only; "" is passed as the password before encryption.
        send(buildLoginRequest(phone, "", smsCode, "", "", LoginType.SMS), callback);
    }

    /**
     * 一键注册
     *
     * @param phone    手机号
     * @param captcha  图片验证码
     * @param smsCode  短信验证码
     * @param token    token
     * @param callback 回调
     */
    public final void quickRegisterAndLogin(String phone, String captcha, String smsCode, String token, RawCallback callback) {
        // Sends the number under the field name phone, where the login and SMS requests use
        // account.
        NetRequest.Builder request = createRequest("/api/quickregister");
        request.addBodyParameter("phone", phone);
        request.addBodyParameter("captcha", captcha);
        request.addBodyParameter("vcode", smsCode);
        request.addBodyParameter("token", token);
        send(request.build(), callback);
    }

    /**
     * 获取图片验证码
     */
    public final void getCaptcha(String wappToken, RawCallback callback) {
        NetRequest.Builder request = createRequest("/api/getcaptcha");
        request.addBodyParameter("token", wappToken);
        send(request.build(), callback);
    }

    /**
     * 按操作类型发送短信验证码，不带token
     */
    private void sendSmsCodeByType(String phone, String action, RawCallback callback) {
        sendSmsCode(phone, "", action, callback);
    }

    /**
     * 发送短信接口
     *
     * @param phone    手机号
     * @param token    wapptoken
     * @param action   操作类型
     * @param callback 回调
     */
    private void sendSmsCode(String phone, String token, String action, RawCallback callback) {
        // All SMS code requests share /api/getsmscode, with the phone in the account field and the
        // action in the type field.
        NetRequest.Builder request = createRequest("/api/getsmscode");
        request.addBodyParameter("account", phone);
        request.addBodyParameter("token", token);
        request.addBodyParameter("type", action);
        send(request.build(), callback);
    }

    /**
     * 发送短信验证码
     */
    public final void sendLoginSms(String phone, RawCallback callback) {
        sendSmsCodeByType(phone, "0", callback);
    }

    /**
     * 发送短信验证码
     */
    public final void sendRegisterSms(String phone, RawCallback callback) {
        sendSmsCodeByType(phone, "1", callback);
    }

    /**
     * 发送短信验证码
     */
    public final void sendSmsCodeForResetPassword(String phone, RawCallback callback) {
        sendSmsCodeByType(phone, "2", callback);
    }

    /**
     * 发送短信验证码
     */
    public final void sendSmsCodeForModifyPhone(String phone, RawCallback callback) {
        sendSmsCodeByType(phone, "3", callback);
    }

    /**
     * 发送短信验证码
     */
    public final void sendSmsCodeByToken(String token, RawCallback callback) {
        // The only token-based sender: account is empty and type is "5".
        sendSmsCode("", token, "5", callback);
    }

    /**
     * 设置或修改密码
     *
     * @param userId        WMUSS
     * @param smsToken      短信token
     * @param smsCode       短信验证码
     * @param oldPassword   旧密码
     * @param newPassword   新密码
     * @param callback      回调
     */
    public final void modifyPwd(String userId, String smsToken, String smsCode,
                                     String oldPassword, String newPassword, RawCallback callback) {
        // smsToken is sent under weak_pass_token and userId under WMUSS.
        NetRequest.Builder request = createRequest("/api/modifyPassword");
        request.addBodyParameter("WMUSS", userId);
        request.addBodyParameter("weak_pass_token", smsToken);
        request.addBodyParameter("vcode", smsCode);
        request.addBodyParameter("old_pass", CaptchaDecoder.encryptPassword(oldPassword));
        request.addBodyParameter("new_pass", CaptchaDecoder.encryptPassword(newPassword));
        send(request.build(), callback);
    }

    /**
     * 短信验证码校验(不存在账号校验)
     *
     * @param phone    手机号
     * @param smsCode  短信验证码
     * @param callback 回调
     */
    public final void validateRegisterSms(String phone, String smsCode, RawCallback callback) {
        send(buildSmsValidateRequest(phone, "", smsCode, "check_no_exist"), callback);
    }

    /**
     * 短信验证码校验
     *
     * @param phone    手机号
     * @param smsCode  短信验证码
     * @param callback 回调
     */
    public final void validateVcode(String phone, String smsCode, RawCallback callback) {
        send(buildSmsValidateRequest(phone, "", smsCode, ""), callback);
    }

    /**
     * 简单验证短信验证码正确性
     *
     * @param smsToken wapptoken
     * @param smsCode  短信验证码
     * @param callback 回调
     */
    public final void validateSimpleVcode(String smsToken, String smsCode, RawCallback callback) {
        // Reverse of the two methods above: the token is set and the account is left empty.
        send(buildSmsValidateRequest("", smsToken, smsCode, "simple_valid_vcode"), callback);
    }

    /**
     * 获取语音验证码
     *
     * @param phone    手机号
     * @param callback 回调
     */
    public final void sendVoiceCode(String phone, RawCallback callback) {
        // Sends only the phone as account, plus the common fields from createRequest.
        NetRequest.Builder request = createRequest("/api/getvoicecode");
        request.addBodyParameter("account", phone);
        send(request.build(), callback);
    }

    /**
     * 重置密码
     *
     * @param token       短信返回的合法token
     * @param newPassword 新密码
     * @param callback    回调
     */
    public final void resetPassword(String token, String newPassword, RawCallback callback) {
        // Only the token from the SMS step identifies the user; no account field is sent.
        NetRequest.Builder request = createRequest("/api/resetpassword");
        request.addBodyParameter("password", CaptchaDecoder.encryptPassword(newPassword));
        request.addBodyParameter("token", token);
        send(request.build(), callback);
    }

    /**
     * 设置密码
     *
     * @param wmuss       WMUSS
     * @param newPassword 新密码
     * @param callback    回调
     */
    public final void setPassword(String wmuss, String newPassword, RawCallback callback) {
        NetRequest.Builder request = createRequest("/api/setpassword");
        request.addBodyParameter("new_pass", CaptchaDecoder.encryptPassword(newPassword));
        request.addBodyParameter("WMUSS", wmuss);
        send(request.build(), callback);
    }

    /**
     * 登出接口
     */
    public final void logout(String wmuss, RawCallback callback) {
        // Sends the request only and leaves SessionCache untouched; local state is cleared
        // separately, for example through PassManager.clearCache.
        NetRequest.Builder request = createRequest("/api/logout");
        request.addBodyParameter("WMUSS", wmuss);
        send(request.build(), callback);
    }

    /**
     * 获取token
     *
     * @param callback 回调
     */
    public final void getToken(RawCallback callback) {
        // Has no fields of its own, only the common ones added by createRequest.
        NetRequest.Builder request = createRequest("/api/gettoken");
        send(request.build(), callback);
    }

    /**
     * 修改手机号
     *
     * @param wmpass   WMUSS
     * @param phone    手机号
     * @param smsCode  短信验证码
     * @param callback 回调
     */
    public final void modifyPhone(String wmpass, String phone, String smsCode, RawCallback callback) {
        NetRequest.Builder request = createRequest("/api/modifyphone");
        request.addBodyParameter("WMUSS", wmpass);
        request.addBodyParameter("phone", phone);
        request.addBodyParameter("vcode", smsCode);
        send(request.build(), callback);
    }

    /**
     * 注册
     *
     * @param phones     手机号
     * @param password   密码(需要加密)
     * @param smsCode    短信验证码
     * @param callback   回调
     */
    public final void register(String phones, String password, String smsCode, RawCallback callback) {
        NetRequest.Builder request = createRequest("/api/register");
        request.addBodyParameter("phone", phones);
        request.addBodyParameter("upass", CaptchaDecoder.encryptPassword(password));
        request.addBodyParameter("vcode", smsCode);
        send(request.build(), callback);
    }

    public final void getWmsToken(WmSTokensCallback stokenCallback, Map<String, String> headers) {
        // Unlike the other calls, this one uses sendWithParams so that
        // PassManager.updatePlatformAndSToken can attach its Cookie header. type is fixed at "2",
        // and the platform comes from the configuration that method has just updated.
        NetRequest.Builder request = createRequest("/api/getwmstoken");
        request.addBodyParameter("type", "2");
        sendWithParams(request.build(), stokenCallback, headers);
    }

}
