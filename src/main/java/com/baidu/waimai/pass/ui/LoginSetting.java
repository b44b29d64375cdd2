/*
 * Holds the options for one login tab: its title, login type, which extra actions to show,
 * protocol text and link, and custom arguments. The constructor sets the main flags, and setters
 * can change them later. The other fields start as null or false until they are set.
 */
package com.baidu.waimai.pass.ui;

import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.model.CustomArgModel;

import java.util.List;

public class LoginSetting {
    private LoginType mLoginType = LoginType.PWD_CAPTCHA;
    private boolean mNeedRegister = false;
    private boolean mNeedForgetPwd = false;
    private boolean mNeedVoiceCode = false;
    private boolean mNeedProtocol = false;
    private boolean mAccountSms = true;
    private boolean mNeedRecordAccount = false;
    private String mProtocolText;
    private String mProtocolUrl;
    private String mTabTitle;
    private List<CustomArgModel> mCustomArgs;


    /**
     * Overrides every field initializer above except mNeedRecordAccount, which stays false. The
     * protocol text, protocol URL and custom arguments stay null. A null loginType leaves the type
     * null; it does not fall back to PWD_CAPTCHA.
     */
    public LoginSetting(String tabTitle, LoginType loginType, boolean retister, boolean forgetPw, boolean voiceCode, boolean accountsms, boolean protocol) {
        this.mLoginType = loginType;
        this.mNeedRegister = retister;
        this.mNeedForgetPwd = forgetPw;
        this.mNeedVoiceCode = voiceCode;
        this.mAccountSms = accountsms;
        this.mNeedProtocol = protocol;
        this.mTabTitle = tabTitle;
    }


    public List<CustomArgModel> getCustomArgs() {
        return mCustomArgs;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getCustomArgs.
     */
    public void setCustomArgs(List<CustomArgModel> customArgs) {
        this.mCustomArgs = customArgs;
    }

    public String getTabTitle() {
        return mTabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.mTabTitle = tabTitle;
    }

    public LoginType getLoginType() {
        return mLoginType;
    }

    public void setLoginType(LoginType loginType) {
        this.mLoginType = loginType;
    }

    public boolean isNeedProtocol() {
        return mNeedProtocol;
    }

    // 协议开关只由构造参数决定，此处不做修改
    public void setNeedProtocol(boolean needProtocol) {
    }

    public boolean isNeedRegister() {
        return mNeedRegister;
    }

    public void setNeedRegister(boolean registerVisibilty) {
        this.mNeedRegister = registerVisibilty;
    }

    public boolean isNeedForgetPwd() {
        return mNeedForgetPwd;
    }

    public void setNeedForgetPwd(boolean forgetPwdVisibilty) {
        this.mNeedForgetPwd = forgetPwdVisibilty;
    }

    public boolean isNeedVoiceCode() {
        return mNeedVoiceCode;
    }

    /**
     * Works like the other setters despite its different name. It is the only way to change the
     * voice-code flag after construction.
     */
    public void setmNeedVoiceCode(boolean voiceVisibilty) {
        this.mNeedVoiceCode = voiceVisibilty;
    }

    public String getProtocolText() {
        return mProtocolText;
    }

    public void setProtocolText(String protocolText) {
        this.mProtocolText = protocolText;
    }

    public String getProtocolUrl() {
        return mProtocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.mProtocolUrl = protocolUrl;
    }

    public boolean isAccountSms() {
        return mAccountSms;
    }

    public void setAccountSms(boolean accountSms) {
        this.mAccountSms = accountSms;
    }

    public boolean isNeedRecordAccount() {
        return mNeedRecordAccount;
    }

    public void setNeedRecordAccount(boolean needRecordAccount) {
        this.mNeedRecordAccount = needRecordAccount;
    }
}
