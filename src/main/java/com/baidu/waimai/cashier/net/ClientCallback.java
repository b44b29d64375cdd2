package com.baidu.waimai.cashier.net;

import com.baidu.waimai.cashier.util.CommonUtils;

/**
 * 收银台请求回调：成功时得到解析好的数据，失败时得到错误号与信息，最后总会调用onFinish
 */
public class ClientCallback<T> {

    public void onSuccess(T model) {
    }

    /**
     * errNo is the server's errno (or -1 when the request itself failed); the default shows errMsg,
     * or the network/request-failed text when there is none.
     */
    public void onFailure(int errNo, String errMsg, String jsonErrMsg) {
        CommonUtils.showToastOrDefault(errMsg);
    }

    public void onFinish() {
    }
}
