// Stand-in for the wallet SDK's com.baidu.wallet.hce.ui.PayPasswordDialog: the HCE pay password dialog (a six-digit field); its handler takes the UI messages.
package com.baidu.wallet.hce.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.wallet.hce.ui.widget.HCESixNumberPwdView;

public class PayPasswordDialog extends Dialog {
    private final HCESixNumberPwdView passwordView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PayPasswordDialog(Context context, HCESixNumberPwdView.OnPasswordInputListener listener) {
        super(context);
        passwordView = new HCESixNumberPwdView(context, listener);
        setContentView(passwordView);
    }

    public Handler getHandler() {
        return handler;
    }

    public String getPassword() {
        return passwordView.getText().toString();
    }
}
