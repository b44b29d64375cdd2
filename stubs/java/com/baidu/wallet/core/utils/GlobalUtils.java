// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.GlobalUtils: toast.
package com.baidu.wallet.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class GlobalUtils {
    private GlobalUtils() {
    }

    public static void toast(Context context, CharSequence msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
