// Stand-in for the absent wallet SDK class com.baidu.wallet.core.NoProguard: marks classes the obfuscator keeps.
package com.baidu.wallet.core;

public interface NoProguard {
}
