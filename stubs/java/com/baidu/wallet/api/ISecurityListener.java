// Stand-in for the wallet SDK's com.baidu.wallet.api.ISecurityListener: the host's security check.
package com.baidu.wallet.api;

import android.util.Pair;

public interface ISecurityListener {
    Pair onCheck();
}
