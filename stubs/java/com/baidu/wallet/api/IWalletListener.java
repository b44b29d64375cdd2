// Stand-in for the wallet SDK's com.baidu.wallet.api.IWalletListener: what the wallet asks the host about its login.
package com.baidu.wallet.api;

import android.content.Context;

import java.util.Map;

public interface IWalletListener {
    boolean isLogin();

    void login(ILoginBackListener listener);

    String getLoginToken();

    String getLoginStoken(String tpl);

    int getLoginType();

    void handlerWalletError(int errorCode);

    void onLoginChanaged(Context context, Map extra);

    boolean realizeStartPage();

    void startPage(String page);
}
