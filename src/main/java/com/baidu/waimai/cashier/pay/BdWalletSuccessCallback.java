/*
 * Response callback for the success report from BdWalletPayManager; it keeps the manager and adds
 * no overrides.
 */
package com.baidu.waimai.cashier.pay;

import com.baidu.waimai.cashier.net.ClientCallback;
import com.baidu.waimai.cashier.model.ClientCallbackModel;

final class BdWalletSuccessCallback extends ClientCallback<ClientCallbackModel> {
    final BdWalletPayManager manager;

    BdWalletSuccessCallback(BdWalletPayManager manager) {
        this.manager = manager;
    }
}
