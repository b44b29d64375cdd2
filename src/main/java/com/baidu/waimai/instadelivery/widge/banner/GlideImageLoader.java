/*
 * Banner image loader that loads any path Glide accepts into the banner's ImageView and applies
 * rounded corners, starting the request from the application context rather than the passed
 * context.
 */
package com.baidu.waimai.instadelivery.widge.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public final void displayImage(Context context, Object path, View view) {
        Glide.with(context.getApplicationContext()).load(path)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)})
                .into((ImageView) view);
    }
}
