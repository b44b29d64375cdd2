/*
 * Splash screen that shows a launch image decoded at a size suited to the screen, then hands
 * control to launchRunnable. onCreate first reads only the image's bounds, derives a power-of-two
 * sample size from how far it exceeds the screen, and then decodes the image. If the screen size
 * is unknown, the drawable resource is set directly instead. The decoded bitmap is kept in a field
 * so onDestroy can recycle it.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.LogUtils;

/**
 * 应用启动Activity
 *
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected final String getPageName() {
        return "SplashActivity";
    }

    private ImageView splashView;
    /**
     * Holds the decoded image only so onDestroy can recycle it; it is null when the resource
     * fallback was used.
     */
    private Bitmap splashBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashView = (ImageView) findViewById(R.id.iv_splash);

        // 计算图片规格，以最适合当前屏幕的规格进行加载，避免大图小屏
        Resources resources = AppUtils.getResources2();
        int resId = R.drawable.splash;
        int maxWidth = AppUtils.getScreenWidth();
        int maxHeight = AppUtils.getScreenHeight();
        Bitmap scaledBmp;
        if (maxWidth > 0 && maxHeight > 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode only reads the image's width and height without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, resId, opts);
            int width = opts.outWidth;   // 实际图片宽度
            int height = opts.outHeight; // 实际图片高度
            if (maxWidth > 0 && maxHeight > 0 && (height > maxHeight || width > maxWidth)) {
                float heightRatio = ((float) height) / maxHeight;
                float widthRatio = ((float) width) / maxWidth;
                // Adding 0.5 before rounding pushes any fractional ratio up. For example, a
                // 1080x1920 image on a 540x960 screen gives ratio 2.0, round(2.5) = 3, and the
                // step below turns that into 4.
                int roundedHeightRatio = Math.round(0.5f + heightRatio);
                int roundedWidthRatio = Math.round(0.5f + widthRatio);
                LogUtils.log("ImageUtil", "heightRatio=" + height + "/" + maxHeight + "=" + heightRatio + "，widthRatio=" + width + "/" + maxWidth + "=" + widthRatio);
                LogUtils.log("ImageUtil", "heightRatio=" + roundedHeightRatio + "，widthRatio=" + roundedWidthRatio);
                // The larger of the two ratios wins, so the result fits the screen in both
                // dimensions.
                int inSampleSize = (roundedHeightRatio > roundedWidthRatio) ? roundedHeightRatio : roundedWidthRatio;
                // The sample size is raised to the next of 1, 2, 4, 8, 16 or 32; anything over 16
                // becomes 32.
                if (inSampleSize <= 1) {
                    inSampleSize = 1;
                } else if (inSampleSize == 2) {
                    inSampleSize = 2;
                } else if (inSampleSize == 3 || inSampleSize == 4) {
                    inSampleSize = 4;
                } else if (inSampleSize > 4 && inSampleSize <= 8) {
                    inSampleSize = 8;
                } else if (inSampleSize > 8 && inSampleSize <= 16) {
                    inSampleSize = 16;
                } else {
                    inSampleSize = 32;
                }
                opts.inSampleSize = inSampleSize;
            } else {
                // An image already within the screen is decoded at full size.
                opts.inSampleSize = 1;
            }
            // Bounds mode must be turned off, or the second decode would again return no pixels.
            opts.inJustDecodeBounds = false;
            scaledBmp = BitmapFactory.decodeResource(resources, resId, opts); // 解码图片资源
        } else {
            Log.w("ImageUtil", "invalid parameters, null bitmap will be returned");
            scaledBmp = null;
        }

        splashBitmap = scaledBmp;
        if (splashBitmap != null) {
            splashView.setImageBitmap(splashBitmap);
        } else {
            // With no decoded bitmap, the drawable is shown at its own size.
            splashView.setImageResource(R.drawable.splash);
        }

        // launchRunnable is passed as both arguments.
        getHelper().runIfNetworkAvailable(launchRunnable, launchRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashBitmap != null) {
            // The bitmap was created here and never handed elsewhere, so it is recycled and the
            // field cleared on destroy.
            splashBitmap.recycle();
            splashBitmap = null;
        }
    }

    /**
     * Field initializers run during construction, so this is already set when onCreate uses it.
     */
    private Runnable launchRunnable = new SplashDelayRunnable(this);

}
