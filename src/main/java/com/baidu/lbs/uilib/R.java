package com.baidu.lbs.uilib;

/**
 * Resource ids of this library, held as the app's generated R ids (the library is built into
 * the app, so aapt writes its resources into com.baidu.waimai.instadelivery.R).
 */
public final class R {
    private R() {
    }

    public static final class layout {
        public static final int dialog_common_2 = com.baidu.waimai.instadelivery.R.layout.dialog_common_2;
        public static final int dialog_common_3 = com.baidu.waimai.instadelivery.R.layout.dialog_common_3;
        public static final int uilib_definedwidget_dot_text_layout = com.baidu.waimai.instadelivery.R.layout.uilib_definedwidget_dot_text_layout;
        public static final int uilib_definedwidget_title = com.baidu.waimai.instadelivery.R.layout.uilib_definedwidget_title;
        public static final int uilib_activity_global_msg = com.baidu.waimai.instadelivery.R.layout.uilib_activity_global_msg;
        public static final int table_item = com.baidu.waimai.instadelivery.R.layout.table_item;
        public static final int dialog_custom = com.baidu.waimai.instadelivery.R.layout.dialog_custom;
    }

    public static final class id {
        public static final int message = com.baidu.waimai.instadelivery.R.id.message;
        public static final int title = com.baidu.waimai.instadelivery.R.id.title;
        public static final int negative = com.baidu.waimai.instadelivery.R.id.negative;
        public static final int positive = com.baidu.waimai.instadelivery.R.id.positive;
        public static final int label_text = com.baidu.waimai.instadelivery.R.id.label_text;
        public static final int tab_image = com.baidu.waimai.instadelivery.R.id.tab_image;
        public static final int badge_text = com.baidu.waimai.instadelivery.R.id.badge_text;
        public static final int badge_dot = com.baidu.waimai.instadelivery.R.id.badge_dot;
        public static final int left_item = com.baidu.waimai.instadelivery.R.id.left_item;
        public static final int title_text = com.baidu.waimai.instadelivery.R.id.title_text;
        public static final int right_item = com.baidu.waimai.instadelivery.R.id.right_item;
        public static final int divider = com.baidu.waimai.instadelivery.R.id.divider;
        public static final int dialog_title = com.baidu.waimai.instadelivery.R.id.dialog_title;
        public static final int dialog_content = com.baidu.waimai.instadelivery.R.id.dialog_content;
        public static final int dialog_close_button = com.baidu.waimai.instadelivery.R.id.dialog_close_button;
        public static final int dialog_confirm_button = com.baidu.waimai.instadelivery.R.id.dialog_confirm_button;
        public static final int day_text = com.baidu.waimai.instadelivery.R.id.day_text;
        public static final int custom_dialog_title = com.baidu.waimai.instadelivery.R.id.custom_dialog_title;
        public static final int custom_dialog_content = com.baidu.waimai.instadelivery.R.id.custom_dialog_content;
        public static final int custom_dialog_confirm = com.baidu.waimai.instadelivery.R.id.custom_dialog_confirm;
    }

    public static final class style {
        public static final int DialogBase = com.baidu.waimai.instadelivery.R.style.DialogBase;
    }
}
