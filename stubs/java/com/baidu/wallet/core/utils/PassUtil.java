// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.PassUtil: keeps the account normalizing strategy the host registers.
package com.baidu.wallet.core.utils;

public final class PassUtil {
    /** A strategy the wallet hands account data to. */
    public interface IPassNormalize {
    }

    private static IPassNormalize normalize;

    private PassUtil() {
    }

    public static void registerPassNormalize(IPassNormalize strategy) {
        normalize = strategy;
    }

    public static IPassNormalize getPassNormalize() {
        return normalize;
    }
}
