/*
 * Maps a password-reset reply to onRetrieveSuccess, or to onFail with the server's code and
 * message; the parsed value and the error data are ignored.
 */
package com.baidu.waimai.pass.net;

public class RetrievePasswordCallback extends BaseCallback<Void> {

    @Override
    void onSuccess(Void obj) {
        onRetrieveSuccess();
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        onFail(errorNo, errorMsg);
    }

    /**
     * 重设密码失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /***
     * 重设密码成功
     */
    public void onRetrieveSuccess() {

    }

}
