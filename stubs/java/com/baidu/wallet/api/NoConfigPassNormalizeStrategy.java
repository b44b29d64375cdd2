// Stand-in for the wallet SDK's com.baidu.wallet.api.NoConfigPassNormalizeStrategy: the account normalizing strategy BaiduWallet registers with PassUtil.
package com.baidu.wallet.api;

import com.baidu.wallet.core.utils.PassUtil;

final class NoConfigPassNormalizeStrategy implements PassUtil.IPassNormalize {
    private final BaiduWallet wallet;

    NoConfigPassNormalizeStrategy(BaiduWallet wallet) {
        this.wallet = wallet;
    }
}
