/*
 * Glide transformation that redraws a bitmap with rounded corners of 10 dp, sized with the system
 * display density. transform draws the source through a clamped shader into a same-sized ARGB_8888
 * bitmap, taken from Glide's pool when one is free. getId gives Glide the key under which the
 * transformed result is cached.
 */
package com.baidu.waimai.instadelivery.widge.banner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Static, so all instances share the value written by the latest constructor; that value
     * depends only on system density.
     */
    private static float radius = 0f;

    public RoundedCornersTransformation(Context context) {
        super(context);
        this.radius = Resources.getSystem().getDisplayMetrics().density * 10;
    }

    @Override
    public final String getId() {
        // Example: density 2 gives a radius of 20 pixels and an id ending in 20, so results with
        // other radii are cached under other keys.
        return getClass().getName() + Math.round(radius);
    }

    @Override
    protected final Bitmap transform(BitmapPool pool,
                                     Bitmap source, int outWidth, int outHeight) {
        if (source == null) {
            return null;
        }
        // The output keeps the source's size; outWidth and outHeight are not used.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The shader paints the source only inside the rounded rectangle, which cuts off the
        // corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
