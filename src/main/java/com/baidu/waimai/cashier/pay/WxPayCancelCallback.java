/*
 * Response callback for a cancelled WeChat payment report; it keeps the manager and adds no
 * overrides.
 */
package com.baidu.waimai.cashier.pay;

import com.baidu.waimai.cashier.net.ClientCallback;
import com.baidu.waimai.cashier.model.ClientCallbackModel;

final class WxPayCancelCallback extends ClientCallback<ClientCallbackModel> {
    final WxPayManager manager;

    WxPayCancelCallback(WxPayManager manager) {
        this.manager = manager;
    }
}
