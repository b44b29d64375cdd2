// Stand-in for the wallet SDK's com.baidu.wallet.api.PassNormalizeStrategy: the account normalizing strategy BaiduWallet registers with PassUtil.
package com.baidu.wallet.api;

import com.baidu.wallet.core.utils.PassUtil;

final class PassNormalizeStrategy implements PassUtil.IPassNormalize {
    private final BaiduWallet wallet;

    PassNormalizeStrategy(BaiduWallet wallet) {
        this.wallet = wallet;
    }
}
