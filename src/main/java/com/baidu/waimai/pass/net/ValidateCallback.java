/*
 * Maps a payload-free validation reply to onValidateSuccess, or passes the server's error code and
 * message to onFail.
 */
package com.baidu.waimai.pass.net;

public class ValidateCallback extends BaseCallback<Void> {

    @Override
    void onSuccess(Void obj) {
        onValidateSuccess();
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        onFail(errorNo, errorMsg);
    }

    /**
     * 身份校验失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /***
     * 身份校验成功
     */
    public void onValidateSuccess() {

    }

}
