package com.baidu.waimai.rider.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.baidu.waimai.rider.base.Constants;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.io.File;

/**
 * The common calls of the order form, over AppUtils, and its receipt camera.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static void showToast(String msg) {
        AppUtils.showToast(msg);
    }

    public static double parseDouble(String value) {
        return AppUtils.parseMoney(value);
    }

    public static int getColor(int res) {
        return AppUtils.getColor2(res);
    }

    public static View inflate(int resId) {
        return AppUtils.inflateLayout(resId);
    }

    /**
     * Takes the receipt photo into the file the order form reads back (request 1004).
     */
    public static void openCamera(Activity activity) {
        String path = (ImageUtil.hasSdcard() ? Constants.IMAGE_PATH : Constants.IMAGE_INTER_PATH) + "image.jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        activity.startActivityForResult(intent, 1004);
    }

    /**
     * Debug output (LogUtil.DEBUG): logs the size of the prepared receipt image.
     */
    public static void showDebugImage(Bitmap bitmap) {
        LogUtil.d("ImageUtil", "debug image " + bitmap.getWidth() + "*" + bitmap.getHeight());
    }
}
