package com.baidu.waimai.rider.base.utils;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Environment;

import com.baidu.waimai.logisticslib.util.ImageCompressor;

import java.io.File;
import java.io.IOException;

/**
 * The image steps of the receipt photo: where it can be kept, how far to sample it down, its
 * camera rotation, and saving it.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The larger of the two size ratios, rounded, so the decoded image fits the limits (1 when it
     * already fits).
     */
    public static int calculateInSampleSize(int width, int height, int maxWidth, int maxHeight) {
        if (height <= maxHeight && width <= maxWidth) {
            return 1;
        }
        int heightRatio = Math.round((float) height / maxHeight);
        int widthRatio = Math.round((float) width / maxWidth);
        return Math.max(1, Math.max(heightRatio, widthRatio));
    }

    /**
     * The clockwise rotation the camera recorded for the photo, in degrees (0 when unknown).
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void saveBitmap(Bitmap bitmap, File file, int quality) {
        ImageCompressor.compressAndSave(bitmap, file, quality);
    }
}
