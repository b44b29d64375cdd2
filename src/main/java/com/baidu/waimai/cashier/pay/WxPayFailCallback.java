/*
 * Response callback for a failed WeChat payment report; it keeps the manager and adds no
 * overrides.
 */
package com.baidu.waimai.cashier.pay;

import com.baidu.waimai.cashier.net.ClientCallback;
import com.baidu.waimai.cashier.model.ClientCallbackModel;

final class WxPayFailCallback extends ClientCallback<ClientCallbackModel> {
    final WxPayManager manager;

    WxPayFailCallback(WxPayManager manager) {
        this.manager = manager;
    }
}
