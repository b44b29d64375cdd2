/*
 * Background job that shrinks the image file the activity picked and hands it back, encoded as a
 * string, to the activity's callback on the UI thread. run builds a temp path in the external or
 * internal cache, with a time value in the name. It decodes the source through compress, saves the
 * bitmap with ImageCompressor and encodes the saved file with BaseBridgeWebActivity.encodeFile.
 * The result is posted through ImageResultRunnable only if a StringCallback is set at that point.
 */
package com.baidu.waimai.logisticslib.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.baidu.waimai.logisticslib.util.AppInfoUtil;
import com.baidu.waimai.logisticslib.util.ImageCompressor;
import com.baidu.waimai.logisticslib.util.StorageUtil;
import com.baidu.waimai.logisticslib.util.timer.SyncClock;

import java.io.File;

final class ImageCompressTask implements Runnable {
    final BaseBridgeWebActivity activity;
    ImageCompressTask(BaseBridgeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StringBuilder storePathBuilder = new StringBuilder();
        Context context = activity;
        // With a null context the prefix is empty, which leaves a bare relative name; the external
        // cache is used only while external storage is mounted.
        storePathBuilder.append((context == null) ? "" : (StorageUtil.isExternalStorageMounted() ? (context.getExternalCacheDir() + File.separator) : (context.getCacheDir() + File.separator)));
        storePathBuilder.append("webviewTemp");
        // The current SyncClock time is appended, so calls made at different times write to
        // different files.
        storePathBuilder.append(SyncClock.getInstance().getCurrentTime());
        String storePath = storePathBuilder.toString();
        // imageFile must already be set on the activity before this task runs.
        File sourceFile = activity.imageFile;
        Bitmap compressedBitmap = compress(sourceFile.getPath());
        if (compressedBitmap != null) {
            // If decoding fails, nothing is written, yet encodeFile is still called on the path
            // below.
            ImageCompressor.compressAndSave(compressedBitmap, new File(storePath), 80);
        }
        String tempStr = (BaseBridgeWebActivity.encodeFile(new File(storePath)));
        // The callback is checked here on the worker thread, and read again later when the
        // UI-thread runnable runs.
        if (activity.stringCallback != null) {
            activity.runOnUiThread(new ImageResultRunnable(this, tempStr));
        }
    }

    /**
     * Two-pass decode: bounds first, then a subsampled decode. Returns null when activity is null or the file does not decode.
     */
    public final Bitmap compress(String originalPath) {
        Activity activity = this.activity;
        Bitmap compressed = null;
        if (activity != null) {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(originalPath, newOpts);//此时返回bm为空
            int w = newOpts.outWidth;
            int h = newOpts.outHeight;
            Log.e("ImageUtil", "compressBitmapByPath ori.size=" + w + "*" + h);
            int hh = AppInfoUtil.getScreenHeight(activity);
            int ww = activity.getResources().getDisplayMetrics().widthPixels;//当前设备尺寸
            int be = 1;//默认1

            // A zero or negative screen size keeps the sample size at 1, which decodes at full
            // size. If the bounds pass failed, width and height are -1, so no subsampling happens
            // and the second decode returns null.
            if (ww > 0 && hh > 0) {
                // Only an image larger than the screen on some side is subsampled, and the larger
                // rounded ratio wins. Example: an image 1300 wide and 3000 high on a 1080x1920
                // screen gives ratios 1.20 and 1.56, which round to 1 and 2, so be = 2. An image
                // with height ratio 1.3 rounds to 1 and is not shrunk at all.
                if ((h > hh) || (w > ww)) {
                    float heightRatio = (float) h / hh;//假如图片高2000 设备高500,结果缩小4倍即 transation 取scale 4
                    float widthRatio = (float) w / ww;//假如图片宽600 设备宽300,结果缩小2倍即 transation 取scale 2
                    int heightRatioInt = Math.round(heightRatio);
                    int widthRatioInt = Math.round(widthRatio);
                    Log.e("ImageUtil", "heightRatio=" + h + "/" + hh + "=" + heightRatio + "，widthRatio=" + w + "/" + ww + "=" + widthRatio);
                    Log.e("ImageUtil", "heightRatio=" + heightRatioInt + "，widthRatio=" + widthRatioInt);
                    be = heightRatioInt >= widthRatioInt ? heightRatioInt : widthRatioInt;//取比例最大那个缩放
                }
            }

            // BitmapFactory rounds inSampleSize down to a power of two, so a value of 3 decodes at
            // half size.
            newOpts.inSampleSize = be;//设置缩放比例
            Log.e("ImageUtil", "compressBitmapByPath des.inSampleSize=" + newOpts.inSampleSize);
            // Switching bounds-only mode off makes this second decode return pixels, using the
            // same options and therefore the sample size set above.
            newOpts.inJustDecodeBounds = false;
            compressed = BitmapFactory.decodeFile(originalPath, newOpts);
            if (compressed != null) {
                Log.e("ImageUtil", "compressBitmapByPath des.size=" + compressed.getWidth() + "*" + compressed.getHeight());
            }
        }

        return compressed;
    }
}
