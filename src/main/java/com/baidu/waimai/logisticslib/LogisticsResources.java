/*
 * Gives the library's code fixed names for the app's generated resource ids, in nested classes
 * that follow R's anim, color, dimen, drawable, id, layout and style groups;
 * BaseBridgeWebActivity, for one, reads its layout and view ids through them. Colors is the
 * exception: it holds a ready ARGB colour value, not a resource id.
 */
package com.baidu.waimai.logisticslib;

import android.graphics.Color;

import com.baidu.waimai.instadelivery.R;

/**
 * Resource ids of this library, held as the app's generated R ids (the library is built into
 * the app), and its fixed colour values.
 */
public final class LogisticsResources {
    /**
     * Never instantiated; only the nested constants are used.
     */
    private LogisticsResources() {
    }

    public static final class anim {
        public static final int loading_first = R.anim.loading_first;
        public static final int loading_second = R.anim.loading_second;
        public static final int loading_third = R.anim.loading_third;
        public static final int loading_fourth = R.anim.loading_fourth;
        public static final int loading_fifth = R.anim.loading_fifth;
    }

    public static final class color {
        public static final int calendar_cell_bg = R.color.calendar_cell_bg;
        public static final int count_text = R.color.count_text;
        public static final int count_zero_text = R.color.count_zero_text;
        /**
         * Field name and resource name differ here (title_bar_background), so searching for one
         * will not find uses of the other.
         */
        public static final int titleBarBackground = R.color.title_bar_background;
    }

    /** Colour values, not ids. */
    public static final class Colors {
        /**
         * Parsed once when Colors is first loaded; pass it where a colour value is expected, such
         * as setTextColor, not to a resource lookup.
         */
        public static final int negativeButtonText = Color.parseColor("#999999");
    }

    public static final class dimen {
        public static final int toast_y_offset = R.dimen.toast_y_offset;
    }

    public static final class drawable {
        public static final int calendar_cell_default = R.drawable.calendar_cell_default;
        /**
         * Likewise named differently from its resource, ic_title_back.
         */
        public static final int titleBackIcon = R.drawable.ic_title_back;
    }

    public static final class id {
        public static final int cell_container = R.id.cell_container;
        public static final int loading_container = R.id.loading_container;
        public static final int loading_image_first = R.id.loading_image_first;
        public static final int loading_image_second = R.id.loading_image_second;
        public static final int loading_image_third = R.id.loading_image_third;
        public static final int loading_image_fourth = R.id.loading_image_fourth;
        public static final int loading_image_fifth = R.id.loading_image_fifth;
        public static final int recycler_view = R.id.recycler_view;
        public static final int tv_count = R.id.tv_count;
        public static final int tv_day = R.id.tv_day;
        /**
         * The bridge_web ids are looked up by BaseBridgeWebActivity.onCreate in
         * activity_bridge_web, so that layout must contain them.
         */
        public static final int bridge_web_title_bar = R.id.bridge_web_title_bar;
        public static final int bridge_web_content = R.id.bridge_web_content;
        public static final int bridge_web_refresh = R.id.bridge_web_refresh;
        public static final int bridge_web_view = R.id.bridge_web_view;
        public static final int bridge_web_error = R.id.bridge_web_error;
    }

    public static final class layout {
        /**
         * Content layout of BaseBridgeWebActivity; it must hold the five bridge_web views above,
         * with bridge_web_content a FrameLayout, since the activity casts it to add its loading
         * view.
         */
        public static final int activity_bridge_web = R.layout.activity_bridge_web;
        public static final int calendar_cell = R.layout.calendar_cell;
        public static final int loading_layout_view = R.layout.loading_layout_view;
        public static final int transient_notification = R.layout.transient_notification;
    }

    public static final class style {
        public static final int legoCustomToastStyle = R.style.legoCustomToastStyle;
        public static final int loading_dialog = R.style.loading_dialog;
    }
}
