/*
 * Response callback passed when reporting a failed Alipay payment; it keeps the handler and adds
 * no overrides.
 */
package com.baidu.waimai.cashier.pay;

import com.baidu.waimai.cashier.net.ClientCallback;
import com.baidu.waimai.cashier.model.ClientCallbackModel;

final class AlipayFailCallback extends ClientCallback<ClientCallbackModel> {
    final AlipayHandler handler;

    AlipayFailCallback(AlipayHandler handler) {
        this.handler = handler;
    }
}
