/*
 * Handles a tap on a home-screen banner slide. It looks up the banner at the tapped index in the
 * model captured when the slides were loaded, then opens a web view on that banner's goto URL with
 * the user's stored city id as an extra.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;

import com.baidu.waimai.instadelivery.model.BannerModel;
import com.baidu.waimai.rider.base.activity.WebviewActivity;
import com.baidu.waimai.rider.base.store.UserInfoStore;

final class BannerItemClickListener implements com.youth.banner.listener.OnBannerListener {
    final BannerLoadCallback outer;
    final BannerModel model;

    BannerItemClickListener(BannerLoadCallback bannerloadcallback, BannerModel bannermodel) {
        outer = bannerloadcallback;
        model = bannermodel;
    }

    @Override
    public final void OnBannerClick(int position) {
        // The position indexes the same list BannerLoadCallback turned into image URLs in order,
        // so slide i always maps to banner i.
        String s = ((BannerModel.Banner) model.getBanner_list().get(position)).getGoto_url();
        Intent intent = new Intent(outer.activity.self, WebviewActivity.class);
        intent.putExtra("url", s);
        intent.putExtra("city_id", UserInfoStore.getInstance().getCityId());
        outer.activity.self.startActivity(intent);
    }
}
