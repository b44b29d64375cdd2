/*
 * Clears the PassManager cache and reports logout success whether or not the server call
 * succeeded. A server failure first reports its message through onLogoutFailure.
 */
package com.baidu.waimai.pass.net;

import com.baidu.waimai.pass.PassManager;

public class LogoutCallback extends BaseCallback<Object> {

    @Override
    void onSuccess(Object obj) {
        PassManager.getInstance().clearCache();
        onLogoutSuccess();
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        // onLogoutFailure runs before the cache is cleared and before onLogoutSuccess.
        onLogoutFailure(errorMsg);
        PassManager.getInstance().clearCache();
        onLogoutSuccess();
    }

    /**
     * 接口退出登陆失败（本地不用处理）
     *
     * @param errorMsg
     */
    public void onLogoutFailure(String errorMsg) {

    }

    /**
     * 登出成功
     */
    public void onLogoutSuccess() {

    }
}
