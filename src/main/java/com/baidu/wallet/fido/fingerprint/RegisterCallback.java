/*
 * Receives the server's answer to the register request sent from RegisterThread. It reaches the
 * context, the callback and FidoAndroid through the thread's RegisterContext. Both outcomes hide
 * the dialog and destroy the bean before reporting a Register result.
 */
package com.baidu.wallet.fido.fingerprint;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;

class RegisterCallback implements IBeanResponseCallback {
    final RegisterThread outer;
    final BaseBean bean;

    RegisterCallback(RegisterThread thread, BaseBean regSend){
        this.outer = thread;
        this.bean = regSend;
    }

    @Override
    public void onBeanExecFailure(int i, int i1, String s) {
        LogUtil.i(FidoAndroid.TAG, "register(failed:"+i1+s+")");
        DialogHandler.getInstance().setDialogVisible(false);
        bean.destroyBean();
        // Being offline when the failure arrives yields CODE_FP_NO_NEWWORK; any other failure is
        // CODE_FP_REG_FAIL.
        if(!NetworkUtils.isNetworkAvailable(outer.outer.context)){
            outer.outer.callback.onResult(FidoAndroid.Action.Register, FidoAndroid.CODE_FP_NO_NEWWORK);
        }else {
            outer.outer.callback.onResult(FidoAndroid.Action.Register, FidoAndroid.CODE_FP_REG_FAIL);
        }
    }

    @Override
    public void onBeanExecSuccess(int i, Object o, String s) {
        LogUtil.i(FidoAndroid.TAG, "register(ok)");
        DialogHandler.getInstance().setDialogVisible(false);
        bean.destroyBean();
        //刷新本地的指纹注册状态
        outer.outer.fidoAndroid.fingerprintRegistered = true;
        outer.outer.callback.onResult(FidoAndroid.Action.Register, FidoAndroid.CODE_FP_REG_OK);
    }

}
