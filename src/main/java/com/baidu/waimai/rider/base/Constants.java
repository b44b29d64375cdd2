package com.baidu.waimai.rider.base;

import android.os.Environment;

import java.io.File;

/**
 * Where the receipt photo of the order form is written: on external storage when there is one,
 * else in the app's files.
 */
public final class Constants {
    private Constants() {
    }

    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator;

    public static final String IMAGE_INTER_PATH = BaiduRiderApplication.getInstance().getFilesDir().getPath() + File.separator;
}
