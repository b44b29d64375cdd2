package com.baidu.waimai.cashier.pay;

import com.baidu.waimai.cashier.net.ClientCallback;
import com.baidu.waimai.cashier.model.ClientCallbackModel;

final class AlipaySuccessCallback extends ClientCallback<ClientCallbackModel> {
    /**
     * Holds the handler for the success report. It adds no overrides here.
     */
    final AlipayHandler handler;

    AlipaySuccessCallback(AlipayHandler handler) {
        this.handler = handler;
    }
}
