// Stand-in for the absent wallet SDK class com.baidu.paysdk.storage.PayStorage: the pay password kept on the
// device; the wallet's password setup is not here, so none is kept.
package com.baidu.paysdk.storage;

import android.content.Context;

public final class PayStorage {
    private PayStorage() {
    }

    public static String getLocalPayPassword(Context context) {
        return null;
    }
}
