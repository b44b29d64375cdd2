// Stand-in for the wallet SDK's com.baidu.wallet.passport.LoginImpl (sign-in through the account SDK): logged in only when the SapiAccountManager stand-in holds a session (a test's own call); login without one fails, since no sign-in screen is here.
package com.baidu.wallet.passport;

import android.content.Context;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.api.IWalletListener;

import java.util.Map;

public class LoginImpl implements IWalletListener {
    private final Context context;

    public LoginImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isLogin() {
        return SapiAccountManager.getInstance().isLogin();
    }

    @Override
    public void login(ILoginBackListener listener) {
        if (isLogin()) {
            listener.onSuccess(getLoginType(), getLoginToken());
        } else {
            listener.onFail(-1, "not logged in");
        }
    }

    @Override
    public String getLoginToken() {
        String bduss = SapiAccountManager.getInstance().getBduss();
        return bduss == null ? "" : bduss;
    }

    @Override
    public String getLoginStoken(String tpl) {
        return "";
    }

    @Override
    public int getLoginType() {
        return 0;
    }

    @Override
    public void handlerWalletError(int errorCode) {
    }

    @Override
    public void onLoginChanaged(Context context, Map extra) {
    }

    @Override
    public boolean realizeStartPage() {
        return false;
    }

    @Override
    public void startPage(String page) {
    }
}
