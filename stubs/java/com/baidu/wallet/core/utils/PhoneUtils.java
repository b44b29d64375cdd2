// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.PhoneUtils: the device id (CommonParam's CUID).
package com.baidu.wallet.core.utils;

import android.content.Context;

import com.baidu.android.common.util.CommonParam;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    public static String getCUID(Context context) {
        return CommonParam.getCUID(context);
    }
}
