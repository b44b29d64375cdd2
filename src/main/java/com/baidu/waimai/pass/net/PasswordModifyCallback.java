/*
 * Reports a password change: success goes to onModifySuccess, server code 1003 goes to
 * onWmussExpired, and other errors go to onFail. Unlike ModifyAndClearCallback, it does not touch
 * the PassManager cache.
 */
package com.baidu.waimai.pass.net;

public class PasswordModifyCallback extends BaseCallback<Void> {

    @Override
    void onSuccess(Void obj) {
        // The parsed value is ignored.
        onModifySuccess();
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        if (1003 == errorNo) {
            onWmussExpired(errorMsg);
        } else {
            onFail(errorNo, errorMsg);
        }
    }

    /**
     * 修改密码失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /***
     * 修改密码成功
     */
    public void onModifySuccess() {

    }

    /**
     * wmuss已过期
     */
    public void onWmussExpired(String errorMsg) {

    }
}
