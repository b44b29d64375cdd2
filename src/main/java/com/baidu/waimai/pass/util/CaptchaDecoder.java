package com.baidu.waimai.pass.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.waimai.pass.PassManager;

import java.io.ByteArrayOutputStream;

public final class CaptchaDecoder {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** The password as PassManager.getEncrypt gives it. */
    public static String encryptPassword(String password) {
        return PassManager.getInstance().getEncrypt(password);
    }

    /** A response that is empty counts as failed, so RequestTask tries again. */
    public static boolean isInvalid(String result) {
        return TextUtils.isEmpty(result);
    }

    /** A base64 image as a Bitmap, or null when it doesn't decode. */
    public static Bitmap decodeBitmap(String base64) {
        try {
            byte[] bytes = Base642.decode(base64.getBytes("UTF-8"));
            return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The bitmap as base64 PNG. */
    public static String bitmapToString(Bitmap bitmap) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base642.encode(out.toByteArray(), "UTF-8");
        } catch (Throwable e) {
            return null;
        }
    }
}
