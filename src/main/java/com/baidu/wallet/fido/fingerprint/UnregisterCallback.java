/*
 * Handles the server's answer to the unregister request, using the caller's callback or
 * FidoAndroid's default when none was given. Success clears the shared fingerprintRegistered flag.
 * Both outcomes hide the dialog and destroy the bean before reporting an Unregister result.
 */
package com.baidu.wallet.fido.fingerprint;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.NetworkUtils;

class UnregisterCallback implements IBeanResponseCallback {
    final FidoAndroid fidoAndroid;
    final FidoAndroid.ActionCallback callback;
    final BaseBean bean;
    final Context context;
    FidoAndroid.ActionCallback resultCallback;

    UnregisterCallback(FidoAndroid fidoAndroid, FidoAndroid.ActionCallback callback, BaseBean unreg, Context context) {
        this.fidoAndroid = fidoAndroid;
        this.callback = callback;
        this.bean = unreg;
        this.context = context;
        this.resultCallback = (callback == null) ? fidoAndroid.defaultCallback : callback;
    }

    @Override
    public void onBeanExecFailure(int i, int i1, String s) {
        DialogHandler.getInstance().setDialogVisible(false);
        bean.destroyBean();
        // A failure is reported as CODE_FP_NO_NEWWORK when offline at callback time, otherwise as
        // CODE_FP_UNREG_FAIL.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            resultCallback.onResult(FidoAndroid.Action.Unregister, FidoAndroid.CODE_FP_NO_NEWWORK);
        } else {
            resultCallback.onResult(FidoAndroid.Action.Unregister, FidoAndroid.CODE_FP_UNREG_FAIL);
        }
    }

    @Override
    public void onBeanExecSuccess(int i, Object o, String s) {
        // The flag is cleared before the callback runs, so the callback already sees the
        // fingerprint as unregistered.
        fidoAndroid.fingerprintRegistered = false;
        DialogHandler.getInstance().setDialogVisible(false);
        bean.destroyBean();
        resultCallback.onResult(FidoAndroid.Action.Unregister, FidoAndroid.CODE_FP_UNREG_OK);
    }
}
