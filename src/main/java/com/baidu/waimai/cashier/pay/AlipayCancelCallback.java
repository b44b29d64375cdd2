/*
 * Response callback passed when reporting a cancelled Alipay payment; it keeps the handler and
 * adds no overrides.
 */
package com.baidu.waimai.cashier.pay;

import com.baidu.waimai.cashier.net.ClientCallback;
import com.baidu.waimai.cashier.model.ClientCallbackModel;

final class AlipayCancelCallback extends ClientCallback<ClientCallbackModel> {
    final AlipayHandler handler;

    AlipayCancelCallback(AlipayHandler handler) {
        this.handler = handler;
    }
}
