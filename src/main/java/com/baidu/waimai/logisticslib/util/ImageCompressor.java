/*
 * Encodes a bitmap as JPEG, lowering quality in steps until the data is at most about 150 KB, then
 * writes the bytes to a file. Errors are printed, never thrown, and both streams are closed in
 * finally.
 */
package com.baidu.waimai.logisticslib.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCompressor {

    /**
     * 将图片压缩后保存
     */
    public static void compressAndSave(Bitmap bitmap, File file, int quality) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass always uses quality 80; the quality argument only seeds the loop below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        Log.e("ImageUtil", "compressBmpToFile ori=" + baos.toByteArray().length / 1000 + "kb");
        // Size is counted in integer thousands, so 150,999 bytes counts as 150 and stops the loop.
        // Example: with quality 30 and large output, it compresses at 20, then 10, then 0, then
        // stops since 0 < 10. A quality below 10 skips the loop and keeps the 80 result.
        while (baos.toByteArray().length / 1000 > 150 && quality >= 10) { // 循环判断压缩后图片是否大于150kb
            baos.reset();// 重置baos即清空baos
            quality -= 10;// 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 按quality压缩，把压缩后的数据存放到baos中
        }

        Log.e("ImageUtil", "compressBmpToFile desc=" + baos.toByteArray().length / 1000 + "kb");

        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());

        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fos != null) {
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }
}
