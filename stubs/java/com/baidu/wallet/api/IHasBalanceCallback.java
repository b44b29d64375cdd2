// Stand-in for the wallet SDK's com.baidu.wallet.api.IHasBalanceCallback: the wallet balance's answer (null: none).
package com.baidu.wallet.api;

import java.util.Map;

public interface IHasBalanceCallback {
    void onResult(Map<String, String> result);
}
