package com.baidu.waimai.rider.base;

/**
 * Resource ids of the rider.base code, under the names it uses (aapt cannot make both color and
 * colors, id and ids, ...): each field is the id aapt gives the app (instadelivery.R).
 */
public final class R {
    private R() {
    }

    public static final class anims {
        public static final int numChange = com.baidu.waimai.instadelivery.R.anim.num_change;
    }

    public static final class color {
        public static final int common_bg = com.baidu.waimai.instadelivery.R.color.common_bg;
        public static final int common_divider = com.baidu.waimai.instadelivery.R.color.common_divider;
        public static final int common_text_orange = com.baidu.waimai.instadelivery.R.color.common_text_orange;
        public static final int default_title_right = com.baidu.waimai.instadelivery.R.color.default_title_right;
        public static final int text_highlight = com.baidu.waimai.instadelivery.R.color.text_highlight;
        public static final int title_right_text = com.baidu.waimai.instadelivery.R.color.title_right_text;
        public static final int transparent = com.baidu.waimai.instadelivery.R.color.transparent;
    }

    public static final class colors {
        public static final int dividerColor = com.baidu.waimai.instadelivery.R.color.common_divider;
    }

    public static final class dimen {
        public static final int addview_top_margin = com.baidu.waimai.instadelivery.R.dimen.addview_top_margin;
        public static final int book_day_indicator_height = com.baidu.waimai.instadelivery.R.dimen.book_day_indicator_height;
        public static final int padding_lr = com.baidu.waimai.instadelivery.R.dimen.padding_lr;
    }

    public static final class dimens {
        public static final int dividerHeight = com.baidu.waimai.instadelivery.R.dimen.divider_height;
    }

    public static final class drawable {
        public static final int apk_download_dialog_bg = com.baidu.waimai.instadelivery.R.drawable.apk_download_dialog_bg;
        public static final int book_day_picker_checked = com.baidu.waimai.instadelivery.R.drawable.book_day_picker_checked;
        public static final int common_refresh_loading_green = com.baidu.waimai.instadelivery.R.drawable.common_refresh_loading_green;
        public static final int common_transparent_selector = com.baidu.waimai.instadelivery.R.drawable.common_transparent_selector;
        public static final int ic_title_back = com.baidu.waimai.instadelivery.R.drawable.ic_title_back;
        public static final int icon_delete = com.baidu.waimai.instadelivery.R.drawable.icon_delete;
        public static final int list_item_selector = com.baidu.waimai.instadelivery.R.drawable.list_item_selector;
    }

    public static final class id {
        public static final int apk_download_cancel = com.baidu.waimai.instadelivery.R.id.apk_download_cancel;
        public static final int apk_download_progress = com.baidu.waimai.instadelivery.R.id.apk_download_progress;
        public static final int apk_download_progress_text = com.baidu.waimai.instadelivery.R.id.apk_download_progress_text;
        public static final int bottom_bar = com.baidu.waimai.instadelivery.R.id.bottom_bar;
        public static final int divider = com.baidu.waimai.instadelivery.R.id.divider;
        public static final int empty_view = com.baidu.waimai.instadelivery.R.id.empty_view;
        public static final int et_content = com.baidu.waimai.instadelivery.R.id.et_content;
        public static final int indicator = com.baidu.waimai.instadelivery.R.id.indicator;
        public static final int leftButton = com.baidu.waimai.instadelivery.R.id.leftButton;
        public static final int percent_text = com.baidu.waimai.instadelivery.R.id.percent_text;
        public static final int progressbar = com.baidu.waimai.instadelivery.R.id.progressbar;
        public static final int retry_button = com.baidu.waimai.instadelivery.R.id.retry_button;
        public static final int rightBtn = com.baidu.waimai.instadelivery.R.id.rightBtn;
        public static final int secondary_text = com.baidu.waimai.instadelivery.R.id.secondary_text;
        public static final int title = com.baidu.waimai.instadelivery.R.id.title;
        public static final int titleTxt = com.baidu.waimai.instadelivery.R.id.titleTxt;
        public static final int tv_title = com.baidu.waimai.instadelivery.R.id.tv_title;
        public static final int upload_woody_view = com.baidu.waimai.instadelivery.R.id.upload_woody_view;
        public static final int view_divider = com.baidu.waimai.instadelivery.R.id.view_divider;
        public static final int webview = com.baidu.waimai.instadelivery.R.id.webview;
    }

    public static final class ids {
        public static final int badgeView = com.baidu.waimai.instadelivery.R.id.badgeView;
        public static final int dotView = com.baidu.waimai.instadelivery.R.id.dotView;
        public static final int iconView = com.baidu.waimai.instadelivery.R.id.iconView;
        public static final int tabStrip = com.baidu.waimai.instadelivery.R.id.tabStrip;
        public static final int titleView = com.baidu.waimai.instadelivery.R.id.titleView;
        public static final int viewPager = com.baidu.waimai.instadelivery.R.id.viewPager;
    }

    public static final class layout {
        public static final int activity_upload_woody = com.baidu.waimai.instadelivery.R.layout.activity_upload_woody;
        public static final int activity_webview = com.baidu.waimai.instadelivery.R.layout.activity_webview;
        public static final int dialog_apk_download = com.baidu.waimai.instadelivery.R.layout.dialog_apk_download;
        public static final int view_bear_progressbar = com.baidu.waimai.instadelivery.R.layout.view_bear_progressbar;
        public static final int view_empty_error = com.baidu.waimai.instadelivery.R.layout.view_empty_error;
        public static final int view_empty_error_loading = com.baidu.waimai.instadelivery.R.layout.view_empty_error_loading;
        public static final int view_template_list_item = com.baidu.waimai.instadelivery.R.layout.view_template_list_item;
        public static final int view_title = com.baidu.waimai.instadelivery.R.layout.view_title;
        public static final int view_title_edittext = com.baidu.waimai.instadelivery.R.layout.view_title_edittext;
    }

    public static final class layouts {
        public static final int dotTextLayout = com.baidu.waimai.instadelivery.R.layout.view_dot_text;
        public static final int numTextLayout = com.baidu.waimai.instadelivery.R.layout.view_num_text;
    }

    public static final class string {
        public static final int tip_data_empty = com.baidu.waimai.instadelivery.R.string.tip_data_empty;
    }

    public static final class style {
        public static final int apk_download_dialog = com.baidu.waimai.instadelivery.R.style.apk_download_dialog;
    }

    public static final class styleable {
        public static final int[] TitleEditText = com.baidu.waimai.instadelivery.R.styleable.TitleEditText;
        public static final int TitleEditText_hint = com.baidu.waimai.instadelivery.R.styleable.TitleEditText_hint;
        public static final int TitleEditText_title = com.baidu.waimai.instadelivery.R.styleable.TitleEditText_title;
    }
}
