/*
 * Passes a parsed PassAccount to onRegister. Unlike LoginCallback, it stores nothing in
 * PassManager.
 */
package com.baidu.waimai.pass.net;

import com.baidu.waimai.pass.model.PassAccount;

public class RegisterCallback extends BaseCallback<PassAccount> {

    @Override
    void onSuccess(PassAccount obj) {
        // A null account is reported as -1 with a fixed message.
        if (obj != null) {
            onRegister(obj);
        } else {
            onFail(-1, "注册失败，账号信息获取异常");
        }
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        // Server errors pass through with their code.
        onFail(errorNo, errorMsg);
    }

    /**
     * 注册失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /**
     * 注册成功
     *
     * @param account
     */
    public void onRegister(PassAccount account) {

    }

}
