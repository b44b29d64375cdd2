/*
 * Collects the cashier's resource ids from the app module's R into nested holders, so the cashier
 * classes refer to CashierResIds rather than to the app's R directly. Holders come in two naming
 * styles: capitalised (Colors, LayoutIds, ViewIds) and R-like lower case (color, id, layout and
 * the rest). One resource type can be split across both, so a field has to be looked up in the
 * holder its callers name.
 */
package com.baidu.waimai.cashier;

import com.baidu.waimai.instadelivery.R;

/**
 * The cashier's resource ids, under the names its classes use, taken from the app's R.
 */
public final class CashierResIds {
    private CashierResIds() {
    }

    /**
     * Colours for the pay-method icon states and marketing text; the dialog negative-button colour
     * lives in the lower-case color holder instead.
     */
    public static final class Colors {
        public static final int iconPlaceholder = R.color.cashier_icon_placeholder;
        public static final int iconError = R.color.cashier_icon_error;
        public static final int marketingHighlight = R.color.cashier_marketing_highlight;
        public static final int marketingNormal = R.color.cashier_marketing_normal;
    }

    public static final class LayoutIds {
        public static final int payPlatItem = R.layout.cashier_pay_plat_item;
    }

    /**
     * Views inside one pay-method row of payPlatItem.
     */
    public static final class ViewIds {
        public static final int payPlatName = R.id.pay_plat_name;
        public static final int payPlatMarketing = R.id.pay_plat_marketing;
        public static final int payPlatDesc = R.id.pay_plat_desc;
        public static final int payPlatSelector = R.id.pay_plat_selector;
        public static final int payPlatIcon = R.id.pay_plat_icon;
    }

    public static final class color {
        public static final int dialogNegativeText = R.color.cashier_dialog_negative_text;
    }

    public static final class drawable {
        public static final int loadingAnimation = R.drawable.cashier_loading_animation;
    }

    /**
     * Ids from the cashier fragment, header, title bar and loading dialog; amountText and
     * amount_text are different ids, pay_amount_text and amount_text, not aliases.
     */
    public static final class id {
        public static final int loadingLayout = R.id.loading_layout;
        public static final int contentLayout = R.id.content_layout;
        public static final int payPlatList = R.id.pay_plat_list;
        public static final int titleBar = R.id.title_bar;
        public static final int amountText = R.id.pay_amount_text;
        public static final int payButton = R.id.pay_button;
        public static final int title_text = R.id.title_text;
        public static final int back_button = R.id.back_button;
        public static final int right_text = R.id.right_text;
        public static final int divider_view = R.id.divider_view;
        public static final int time_text = R.id.time_text;
        public static final int goods_name_text = R.id.goods_name_text;
        public static final int amount_text = R.id.amount_text;
        public static final int wave_view = R.id.wave_view;
        public static final int icon_view = R.id.icon_view;
        public static final int loadingDialogRoot = R.id.loading_dialog_root;
        public static final int loadingIcon = R.id.loading_icon;
    }

    /**
     * Layout ids for the cashier fragment, its header, a red title bar and the loading dialog.
     */
    public static final class layout {
        public static final int cashierFragment = R.layout.cashier_fragment;
        public static final int cashier_header = R.layout.cashier_header;
        public static final int red_title_bar = R.layout.red_title_bar;
        public static final int loadingDialog = R.layout.cashier_loading_dialog;
    }

    public static final class string {
        public static final int requestFailed = R.string.cashier_request_failed;
        public static final int networkUnavailable = R.string.cashier_network_unavailable;
    }

    public static final class style {
        public static final int loadingDialog = R.style.cashier_loading_dialog;
    }

    /**
     * The int[] is the attribute set for AnyShapeImageView, and each int is an index into the
     * TypedArray obtained with it, valid only with that array.
     */
    public static final class styleable {
        public static final int[] AnyShapeImageView = R.styleable.AnyShapeImageView;
        public static final int AnyShapeImageView_shapeImage = R.styleable.AnyShapeImageView_shapeImage;
        public static final int AnyShapeImageView_borderImage = R.styleable.AnyShapeImageView_borderImage;
        public static final int AnyShapeImageView_imageSize = R.styleable.AnyShapeImageView_imageSize;
    }
}
