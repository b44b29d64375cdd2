// Stand-in for the wallet SDK's com.baidu.wallet.core.beans.BeanConstants: the SDK's channel and plugin flags.
package com.baidu.wallet.core.beans;

public final class BeanConstants {
    public static String CHANNEL_ID = "";
    public static boolean mHasHomePage;
    public static boolean mTransRecordChcek;
    public static boolean isBalancePlugin;
    public static boolean isBankDetectionPlugin;
    public static boolean isFastPayPlugin;
    public static boolean isPersonalPlugin;
    public static boolean isScanCodePlugin;
    public static boolean isTransferPlugin;
    public static boolean isWalletHomePlugin;

    private BeanConstants() {
    }
}
