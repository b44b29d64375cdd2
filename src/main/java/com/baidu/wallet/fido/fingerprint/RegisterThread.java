/*
 * Runs authenticator registration on its own thread. It passes the challenge's UAF request to the
 * FIDO client. On success it sends the resulting response to the server with a RegisterBean, and a
 * RegisterCallback finishes the flow. A cancel or any other status ends the flow here, hiding the
 * dialog and reporting a Register result through the RegisterContext's callback.
 */
package com.baidu.wallet.fido.fingerprint;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;
import com.baidu.wallet.fido.fingerprint.bean.FidoBeanFactory;
import com.baidu.wallet.fido.fingerprint.bean.RegisterBean;
import com.baidu.wallet.fido.fingerprint.datamodel.ChallengeResponse;
import com.lenovo.appsdk.FIDOReInfo;
import com.lenovo.appsdk.util.AppSDKFIDOStatus;

class RegisterThread extends Thread {
    final RegisterContext outer;
    final ChallengeResponse challenge;

    RegisterThread(RegisterContext context,
                   ChallengeResponse response) {
        this.outer = context;
        this.challenge = response;
    }

    @Override
    public void run() {
        // The returned status alone selects one of the three outcomes below.
        FIDOReInfo info =  outer.fidoAndroid.fidoClient.registerAuthenticator(challenge.getUafRequest());
        AppSDKFIDOStatus status = info.getStatus();
        if(status == AppSDKFIDOStatus.REG_SUCCESS){
            LogUtil.i(FidoAndroid.TAG, "onBeanExecSuccess(//获取挑战值成功)");
            String mfacResponse = info.getMfacResponse();
            // The factory returns a RegisterBean for this id, which the cast relies on. The dialog
            // stays visible until RegisterCallback hides it.
            BaseBean regSend = outer.fidoAndroid.beanFactory.getBean(outer.context, FidoBeanFactory.BEAN_ID_FINGERPRINT_REGISTER, null);
            ((RegisterBean)regSend).setUafResponse(mfacResponse);
            regSend.setResponseCallback(new RegisterCallback(this, regSend));
            regSend.execBean();
        } else if(status == AppSDKFIDOStatus.REG_CANCELED){
            LogUtil.i(FidoAndroid.TAG, "launchRegister(用户取消或转到录指纹activity)");
            DialogHandler.getInstance().setDialogVisible(false);
            // A cancel is reported as CODE_FP_REG_CANCEL without any network check.
            outer.callback.onResult(FidoAndroid.Action.Register, FidoAndroid.CODE_FP_REG_CANCEL);
        } else {
            LogUtil.i(FidoAndroid.TAG, "获取挑战值失败:" + status);
            DialogHandler.getInstance().setDialogVisible(false);
            // Any status other than success or cancel is a failure: CODE_FP_NO_NEWWORK when
            // offline, otherwise CODE_FP_REG_FAIL.
            if (!NetworkUtils.isNetworkAvailable(outer.context)) {
                outer.callback.onResult(FidoAndroid.Action.Register, FidoAndroid.CODE_FP_NO_NEWWORK);
            } else {
                outer.callback.onResult(FidoAndroid.Action.Register, FidoAndroid.CODE_FP_REG_FAIL);
            }
        }
    }

}
