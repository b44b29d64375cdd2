/*
 * Turns a parsed AccountExistModel into one of three hooks: onAccountExist for a parsed model,
 * onPhoneNoBind for server error 3009, and onFail for everything else. Callers override the empty
 * public hooks they need.
 */
package com.baidu.waimai.pass.net;

import com.baidu.waimai.pass.model.AccountExistModel;

public class AccountExistCallback extends BaseCallback<AccountExistModel> {

    @Override
    void onSuccess(AccountExistModel obj) {
        // A null model, as Gson gives for empty data, is reported as a failure with code -1
        // instead of being passed on.
        if (obj == null) {
            onFail(-1, "获取手机失败");
        } else {
            onAccountExist(obj);
        }
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        // 3009 is the one code split out, and onPhoneNoBind receives its message without the code.
        if (3009 == errorNo) {
            onPhoneNoBind(errorMsg);
        } else {
            onFail(errorNo, errorMsg);
        }
    }

    /**
     * 获取手机失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /**
     * 手机已绑定
     *
     * @param model
     */
    public void onAccountExist(AccountExistModel model) {

    }

    /**
     * 手机未绑定的异常
     *
     * @param errorMsg
     */
    public void onPhoneNoBind(String errorMsg) {

    }

}
