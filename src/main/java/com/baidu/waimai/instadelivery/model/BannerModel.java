/*
 * Holds banners, each with a target link and an image URL.
 */
package com.baidu.waimai.instadelivery.model;

import android.text.TextUtils;

import java.util.List;

public class BannerModel {
    private List<Banner> banner_list;

    public class Banner {
        private String goto_url;
        private String banner_url;

        public String getGoto_url() {
            return goto_url;
        }

        public String getBanner_url() {
            // Null or empty image URLs become "", while getGoto_url can still return null.
            return TextUtils.isEmpty(banner_url) ? "" : banner_url;
        }
    }

    public List<Banner> getBanner_list() {
        return banner_list;
    }
}
