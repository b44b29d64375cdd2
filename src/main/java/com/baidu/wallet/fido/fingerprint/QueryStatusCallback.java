/*
 * Handles the result of the status query request and reports a QueryStatus result. On success it
 * copies the mobile password, device support and fingerprint registration flags from the response
 * into the shared FidoAndroid fields. On failure it hides the dialog and reports either no network
 * or not supported. Both paths destroy the bean before they report.
 */
package com.baidu.wallet.fido.fingerprint;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;
import com.baidu.wallet.fido.fingerprint.datamodel.StatusResponse;

class QueryStatusCallback implements IBeanResponseCallback {
    final FidoAndroid fidoAndroid;
    final FidoAndroid.ActionCallback callback;
    final BaseBean bean;
    final Context context;
    FidoAndroid.ActionCallback resultCallback;

    QueryStatusCallback(FidoAndroid fidoAndroid, FidoAndroid.ActionCallback callback, BaseBean queryStatusBean, Context context) {
        this.fidoAndroid = fidoAndroid;
        this.callback = callback;
        this.bean = queryStatusBean;
        this.context = context;
        // A null callback falls back to fidoAndroid.defaultCallback, so all later reports go
        // through resultCallback.
        this.resultCallback = (callback == null) ? fidoAndroid.defaultCallback : callback;
    }

    @Override
    public void onBeanExecFailure(int i, int i1, String s) {
        LogUtil.i(FidoAndroid.TAG, "onBeanExecFailure(QueryStatusBean)");
        DialogHandler.getInstance().setDialogVisible(false);
        bean.destroyBean();
        //刷新状态失败,返回支持不支持,视具体业务而定
        if (!NetworkUtils.isNetworkAvailable(context)) {
            resultCallback.onResult(FidoAndroid.Action.QueryStatus, FidoAndroid.CODE_FP_NO_NEWWORK);
        } else {
            resultCallback.onResult(FidoAndroid.Action.QueryStatus, FidoAndroid.CODE_FP_NOT_SUPPORT);
        }
    }

    @Override
    public void onBeanExecSuccess(int i, Object o, String s) {
        LogUtil.i(FidoAndroid.TAG, "onBeanExecSuccess(QueryStatusBean)");
        bean.destroyBean();
        StatusResponse response = (StatusResponse) o;
        //刷新本地的指纹注册状态&手机密码设置状态
        if (response != null) {
            if (response.user_info != null) {
                // A flag becomes true only for the exact string "1"; any other value, such as "0"
                // or an absent key, sets it false.
                fidoAndroid.hasMobilePwd = "1".equals(response.user_info.optString("has_mobile_pwd"));
            }
            if (response.fingerprint != null) {
                fidoAndroid.deviceSupported = "1".equals(response.fingerprint.optString("device_support"));
                // Registration is refreshed only when the device is supported; otherwise
                // fingerprintRegistered keeps its previous value.
                if (fidoAndroid.deviceSupported) {
                    fidoAndroid.fingerprintRegistered = "1".equals(response.fingerprint.optString("user_reg"));
                }
            }
        }
        // Success is reported with code 0 even when the response is null and no flags changed.
        resultCallback.onResult(FidoAndroid.Action.QueryStatus, 0);
        if(response != null) response.print();
    }
}
