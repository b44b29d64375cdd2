/*
 * Groups the resource ids used by the dialogs and error texts into static nested classes. Each
 * field is read from the app's generated R class when its nested class is first used. The
 * capitalised classes give camelCase aliases, some renamed from their resources. The lowercase
 * classes keep aapt's class and field names.
 */
package com.baidu.waimai.rider.base;

/**
 * Resource ids of the rider.base dialogs and error texts under the names the code uses; each field
 * is the id aapt gives the app (instadelivery.R).
 */
public final class ErrorMessages {
    /**
     * No instances are made; everything is reached through the static nested classes.
     */
    private ErrorMessages() {
    }

    public static final class Anims {
        /**
         * Although it sits in Anims, this is an R.drawable id, so it must be used with drawable
         * APIs rather than animation loading.
         */
        public static final int loading = com.baidu.waimai.instadelivery.R.drawable.loading_anim;
    }

    public static final class Colors {
        /**
         * This is the same color resource as text_highlight, so editing that color changes primary
         * buttons too.
         */
        public static final int primaryButton = com.baidu.waimai.instadelivery.R.color.text_highlight;
        public static final int secondaryButton = com.baidu.waimai.instadelivery.R.color.text_secondary_button;
    }

    /**
     * Most field names equal their string resource names. The last four are renamed, so search by
     * resource name when tracing a text.
     */
    public static final class ErrorTexts {
        public static final int error_bind = com.baidu.waimai.instadelivery.R.string.error_bind;
        public static final int error_client_protocol = com.baidu.waimai.instadelivery.R.string.error_client_protocol;
        public static final int error_connect = com.baidu.waimai.instadelivery.R.string.error_connect;
        public static final int error_connect_timeout = com.baidu.waimai.instadelivery.R.string.error_connect_timeout;
        public static final int error_eof = com.baidu.waimai.instadelivery.R.string.error_eof;
        public static final int error_http_host_connect = com.baidu.waimai.instadelivery.R.string.error_http_host_connect;
        public static final int error_http_retry = com.baidu.waimai.instadelivery.R.string.error_http_retry;
        public static final int error_malformed_url = com.baidu.waimai.instadelivery.R.string.error_malformed_url;
        public static final int error_no_route_to_host = com.baidu.waimai.instadelivery.R.string.error_no_route_to_host;
        public static final int error_object_stream = com.baidu.waimai.instadelivery.R.string.error_object_stream;
        public static final int error_optional_data = com.baidu.waimai.instadelivery.R.string.error_optional_data;
        public static final int error_port_unreachable = com.baidu.waimai.instadelivery.R.string.error_port_unreachable;
        public static final int error_protocol = com.baidu.waimai.instadelivery.R.string.error_protocol;
        public static final int error_socket = com.baidu.waimai.instadelivery.R.string.error_socket;
        public static final int error_ssl = com.baidu.waimai.instadelivery.R.string.error_ssl;
        public static final int error_unknown = com.baidu.waimai.instadelivery.R.string.error_unknown;
        public static final int error_unknown_host = com.baidu.waimai.instadelivery.R.string.error_unknown_host;
        public static final int error_unknown_service = com.baidu.waimai.instadelivery.R.string.error_unknown_service;
        public static final int error_utf_data_format = com.baidu.waimai.instadelivery.R.string.error_utf_data_format;
        /**
         * The field is named message but resolves to the no-network message text, e.g.
         * ErrorTexts.message gives error_no_network_message.
         */
        public static final int message = com.baidu.waimai.instadelivery.R.string.error_no_network_message;
        public static final int networkDialogTitle = com.baidu.waimai.instadelivery.R.string.network_dialog_title;
        public static final int networkUnavailable = com.baidu.waimai.instadelivery.R.string.error_network_unavailable;
        public static final int serverError = com.baidu.waimai.instadelivery.R.string.error_server;
    }

    /**
     * The camelCase names here match the view-id resource names one to one.
     */
    public static final class Ids {
        public static final int cancelButton = com.baidu.waimai.instadelivery.R.id.cancelButton;
        public static final int choiceList = com.baidu.waimai.instadelivery.R.id.choiceList;
        public static final int choiceTitle = com.baidu.waimai.instadelivery.R.id.choiceTitle;
        public static final int confirmButton = com.baidu.waimai.instadelivery.R.id.confirmButton;
        public static final int firstOption = com.baidu.waimai.instadelivery.R.id.firstOption;
        public static final int firstOptionCheck = com.baidu.waimai.instadelivery.R.id.firstOptionCheck;
        public static final int leftChoiceList = com.baidu.waimai.instadelivery.R.id.leftChoiceList;
        public static final int loadingContainer = com.baidu.waimai.instadelivery.R.id.loadingContainer;
        public static final int loadingImage = com.baidu.waimai.instadelivery.R.id.loadingImage;
        public static final int numberInput = com.baidu.waimai.instadelivery.R.id.numberInput;
        public static final int numberInputClose = com.baidu.waimai.instadelivery.R.id.numberInputClose;
        public static final int numberInputConfirm = com.baidu.waimai.instadelivery.R.id.numberInputConfirm;
        public static final int optionTitle = com.baidu.waimai.instadelivery.R.id.optionTitle;
        public static final int priceTableIcon = com.baidu.waimai.instadelivery.R.id.priceTableIcon;
        public static final int rightChoiceList = com.baidu.waimai.instadelivery.R.id.rightChoiceList;
        public static final int secondOption = com.baidu.waimai.instadelivery.R.id.secondOption;
        public static final int secondOptionCheck = com.baidu.waimai.instadelivery.R.id.secondOptionCheck;
        public static final int timeChoiceIcon = com.baidu.waimai.instadelivery.R.id.timeChoiceIcon;
        public static final int timeChoiceList = com.baidu.waimai.instadelivery.R.id.timeChoiceList;
        public static final int timeChoiceTitle = com.baidu.waimai.instadelivery.R.id.timeChoiceTitle;
        public static final int viewCacheTag = com.baidu.waimai.instadelivery.R.id.viewCacheTag;
    }

    public static final class Layouts {
        /**
         * The names are rearranged from the resources, e.g. doubleChoiceDialog points at
         * dialog_double_choice.
         */
        public static final int doubleChoiceDialog = com.baidu.waimai.instadelivery.R.layout.dialog_double_choice;
        /**
         * Styles also has a field named loadingDialog. The two are different kinds of resource, so
         * the enclosing class decides which id is meant.
         */
        public static final int loadingDialog = com.baidu.waimai.instadelivery.R.layout.dialog_loading;
        public static final int numberInputDialog = com.baidu.waimai.instadelivery.R.layout.dialog_number_input;
        public static final int optionDialog = com.baidu.waimai.instadelivery.R.layout.dialog_option;
        public static final int singleChoiceDialog = com.baidu.waimai.instadelivery.R.layout.dialog_single_choice;
        public static final int timeChoiceDialog = com.baidu.waimai.instadelivery.R.layout.dialog_time_choice;
    }

    public static final class Styles {
        /**
         * Style ids for dialog themes, renamed from their snake_case resources in the same way as
         * Layouts.
         */
        public static final int bottomDialog = com.baidu.waimai.instadelivery.R.style.bottom_dialog;
        public static final int loadingDialog = com.baidu.waimai.instadelivery.R.style.loading_dialog;
        public static final int optionDialog = com.baidu.waimai.instadelivery.R.style.option_dialog;
    }

    /**
     * Lowercase classes keep aapt's own class and field names, so references read like R paths,
     * e.g. ErrorMessages.color.text_normal.
     */
    public static final class color {
        public static final int text_normal = com.baidu.waimai.instadelivery.R.color.text_normal;
        public static final int text_selected = com.baidu.waimai.instadelivery.R.color.text_selected;
    }

    public static final class id {
        /**
         * Ids of the captcha dialog's views under their resource names. item_text is here too.
         */
        public static final int captcha_confirm = com.baidu.waimai.instadelivery.R.id.captcha_confirm;
        public static final int captcha_hint = com.baidu.waimai.instadelivery.R.id.captcha_hint;
        public static final int captcha_image = com.baidu.waimai.instadelivery.R.id.captcha_image;
        public static final int captcha_input = com.baidu.waimai.instadelivery.R.id.captcha_input;
        public static final int captcha_refresh = com.baidu.waimai.instadelivery.R.id.captcha_refresh;
        public static final int item_text = com.baidu.waimai.instadelivery.R.id.item_text;
    }

    public static final class layout {
        /**
         * These keep the resource names, unlike the renamed aliases in Layouts above.
         */
        public static final int dialog_captcha = com.baidu.waimai.instadelivery.R.layout.dialog_captcha;
        public static final int dialog_item = com.baidu.waimai.instadelivery.R.layout.dialog_item;
    }

    public static final class style {
        /**
         * The style for the dialog_captcha layout's dialog, under its resource name.
         */
        public static final int captcha_dialog = com.baidu.waimai.instadelivery.R.style.captcha_dialog;
    }
}
