// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.ResUtils: looks resources up by name in the app ("" / 0 when the app has none).
package com.baidu.wallet.core.utils;

import android.content.Context;

public final class ResUtils {
    private ResUtils() {
    }

    private static int id(Context context, String name, String type) {
        return context == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(Context context, String name) {
        int id = id(context, name, "string");
        return id == 0 ? "" : context.getString(id);
    }

    public static int drawable(Context context, String name) {
        return id(context, name, "drawable");
    }

    public static int raw(Context context, String name) {
        return id(context, name, "raw");
    }
}
