/*
 * Five-image loading indicator inflated from a layout resource into this RelativeLayout. The
 * constructor looks up the images and loads five animation resources, combining the second and
 * fifth into one AnimationSet. startAnimations then gives each image an animation and
 * stopAnimations clears them, and LoadingDialog2 pairs these two calls with showing and
 * dismissing.
 */
package com.baidu.waimai.logisticslib.view.loadingview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.waimai.logisticslib.LogisticsResources;

public class LoadingLayoutView extends RelativeLayout {

    private Context context;
    private View container;

    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private ImageView fourthImage;
    private ImageView fifthImage;


    private Animation firstAnimation;
    private Animation secondAnimation;
    private Animation thirdAnimation;
    private Animation fourthAnimation;
    private Animation fifthAnimation;
    private AnimationSet animationSet;

    public LoadingLayoutView(Context context) {
        super(context);
        this.context = context;
        // Inflating with this as the root attaches the layout's views to this RelativeLayout, so
        // the findViewById calls below search them.
        inflate(this.context, LogisticsResources.layout.loading_layout_view, this);

        this.container = findViewById(LogisticsResources.id.loading_container);

        // Each lookup returns null if the layout lacks that id, and both the start and stop
        // methods test every image before using it.
        this.firstImage = (ImageView) findViewById(LogisticsResources.id.loading_image_first);
        this.secondImage = (ImageView) findViewById(LogisticsResources.id.loading_image_second);
        this.thirdImage = (ImageView) findViewById(LogisticsResources.id.loading_image_third);
        this.fourthImage = (ImageView) findViewById(LogisticsResources.id.loading_image_fourth);
        this.fifthImage = (ImageView) findViewById(LogisticsResources.id.loading_image_fifth);


        this.firstAnimation = AnimationUtils.loadAnimation(this.context,
                LogisticsResources.anim.loading_first);
        this.secondAnimation = AnimationUtils.loadAnimation(this.context,
                LogisticsResources.anim.loading_second);
        this.thirdAnimation = AnimationUtils.loadAnimation(this.context,
                LogisticsResources.anim.loading_third);
        this.fourthAnimation = AnimationUtils.loadAnimation(this.context,
                LogisticsResources.anim.loading_fourth);
        this.fifthAnimation = AnimationUtils.loadAnimation(this.context,
                LogisticsResources.anim.loading_fifth);

        // Passing true makes the set's children share its interpolator, and the set plays the
        // second and fifth animations together.
        this.animationSet = new AnimationSet(true);
        animationSet.addAnimation(secondAnimation);
        animationSet.addAnimation(fifthAnimation);
    }

    /**
     * The first image gets firstAnimation, the second and third images share the same animationSet
     * object, the fourth gets thirdAnimation and the fifth gets fourthAnimation.
     */
    public final void startAnimations() {
        if (null != this.firstImage) {
            this.firstImage.startAnimation(this.firstAnimation);
        }

        if (null != this.secondImage)
            this.secondImage.startAnimation(this.animationSet);

        if (null != this.thirdImage) {
            this.thirdImage.startAnimation(this.animationSet);
        }

        if (null != this.fourthImage) {
            this.fourthImage.startAnimation(this.thirdAnimation);
        }

        if (null != this.fifthImage) {
            this.fifthImage.startAnimation(this.fourthAnimation);
        }
    }

    /**
     * Clears the animation of each image that was found, whichever animation was started on it.
     */
    public final void stopAnimations() {
        if (null != this.firstImage) {
            this.firstImage.clearAnimation();
        }

        if (null != this.secondImage) {
            this.secondImage.clearAnimation();
        }

        if (null != this.thirdImage) {
            this.thirdImage.clearAnimation();
        }

        if (null != this.fourthImage) {
            this.fourthImage.clearAnimation();
        }

        if (null != this.fifthImage) {
            this.fifthImage.clearAnimation();
        }
    }

}
