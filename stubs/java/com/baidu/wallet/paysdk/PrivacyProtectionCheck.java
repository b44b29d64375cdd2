// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.PrivacyProtectionCheck: asks for the pay password before a wallet page; the pages are not here, so nothing opens.
package com.baidu.wallet.paysdk;

import android.content.Context;

public final class PrivacyProtectionCheck {
    private static final PrivacyProtectionCheck INSTANCE = new PrivacyProtectionCheck();

    private PrivacyProtectionCheck() {
    }

    public static PrivacyProtectionCheck getInstance() {
        return INSTANCE;
    }

    public void checkPwdActivity(Context context, long serviceId) {
    }

    public void checkPwdActivityForTransRecords(Context context, String transrecordType) {
    }
}
