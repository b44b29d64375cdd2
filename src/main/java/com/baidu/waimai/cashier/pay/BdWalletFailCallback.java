package com.baidu.waimai.cashier.pay;

import com.baidu.waimai.cashier.net.ClientCallback;
import com.baidu.waimai.cashier.model.ClientCallbackModel;

final class BdWalletFailCallback extends ClientCallback<ClientCallbackModel> {
    /**
     * Holds the manager for the cancel and failure reports. It adds no overrides here.
     */
    final BdWalletPayManager manager;

    BdWalletFailCallback(BdWalletPayManager manager) {
        this.manager = manager;
    }
}
