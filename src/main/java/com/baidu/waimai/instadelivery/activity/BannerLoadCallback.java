/*
 * Receives the banner API response for HomeActivity and either hides the banner area or fills the
 * banner widget. On success with a non-empty list, it collects each banner's image URL in list
 * order and sets them with a Glide loader. It then attaches a click listener holding the same
 * model, shows the layout and starts the carousel. A null or empty result, and any error code,
 * hide the layout instead.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.BannerModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.instadelivery.widge.banner.GlideImageLoader;

import java.util.ArrayList;
import java.util.Iterator;

final class BannerLoadCallback extends ApiCallback<BannerModel> {
    final HomeActivity activity;

    BannerLoadCallback(HomeActivity homeactivity, Activity activity1) {
        super(activity1);
        activity = homeactivity;
    }

    @Override
    public final void onSuccess(BannerModel obj) {
        BannerModel bannermodel = (BannerModel) obj;
        super.onSuccess(bannermodel);
        // A null model, a null list or an empty list all count as no banners; 8 is View.GONE, so
        // the whole banner area collapses.
        if (bannermodel == null || bannermodel.getBanner_list() == null || bannermodel.getBanner_list().size() <= 0) {
            activity.mRlBannerLayout.setVisibility(8);
            return;
        }
        ArrayList arraylist = new ArrayList();
        BannerModel.Banner banner;
        // The update clause adds each banner's image URL after the body has cast it, so the URL
        // list keeps the model's order.
        for(Iterator iterator = bannermodel.getBanner_list().iterator(); iterator.hasNext(); arraylist.add(banner.getBanner_url()))
            banner = (BannerModel.Banner)iterator.next();

        activity.mHomeBanner.setImageLoader(new GlideImageLoader()).setImages(arraylist);
        activity.mHomeBanner.setOnBannerListener(new BannerItemClickListener(this, bannermodel));
        activity.mRlBannerLayout.setVisibility(0);
        activity.showBanner();
        // start() comes last, after the loader, images and click listener are in place.
        activity.mHomeBanner.start();
    }

    @Override
    public final void handleErrorCode(int code, String message) {
        super.handleErrorCode(code, message);
        activity.mRlBannerLayout.setVisibility(8);
    }
}
