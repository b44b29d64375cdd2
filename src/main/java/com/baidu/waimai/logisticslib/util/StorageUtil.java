/*
 * Checks whether external storage is mounted by comparing its state with "mounted"; any other
 * state, null or an exception gives false.
 */
package com.baidu.waimai.logisticslib.util;

import android.os.Environment;

public final class StorageUtil {

    public static boolean isExternalStorageMounted() {
        try {
            String e = Environment.getExternalStorageState();
            if (e != null && e.equals("mounted")) {
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return false;
    }
}
