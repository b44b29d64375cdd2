/*
 * Response callback for the success report from WxPayManager; it keeps the manager and adds no
 * overrides.
 */
package com.baidu.waimai.cashier.pay;

import com.baidu.waimai.cashier.net.ClientCallback;
import com.baidu.waimai.cashier.model.ClientCallbackModel;

final class WxPaySuccessCallback extends ClientCallback<ClientCallbackModel> {
    final WxPayManager manager;

    WxPaySuccessCallback(WxPayManager manager) {
        this.manager = manager;
    }
}
