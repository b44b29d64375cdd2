/*
 * Reports the result of a modification request and clears the PassManager cache in two cases: on
 * success, and when the server returns 1003. Code 1003 goes to onWmussExpired.
 */
package com.baidu.waimai.pass.net;

import com.baidu.waimai.pass.PassManager;

public class ModifyAndClearCallback extends BaseCallback<Void> {

    @Override
    void onSuccess(Void obj) {
        // The cache is cleared before onModifySuccess runs, so the hook sees the cleared cache.
        PassManager.getInstance().clearCache();
        onModifySuccess();
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        if (1003 == errorNo) {
            PassManager.getInstance().clearCache();
            onWmussExpired(errorMsg);
        } else {
            // Codes other than 1003 leave the cache as it is.
            onFail(errorNo, errorMsg);
        }
    }

    /**
     * 修改失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /***
     * 修改成功
     */
    public void onModifySuccess() {

    }

    /**
     * wmuss已过期
     */
    public void onWmussExpired(String errorMsg) {

    }
}
