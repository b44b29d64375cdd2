package com.baidu.waimai.polymerpush;

public final class R {
    public static final class color {
        public static final int hwpush_bgcolor = 2131820803;
        public static final int hwpush_black = 2131820804;
        public static final int hwpush_black_color = 2131820805;
        public static final int hwpush_bt_txt_nor = 2131820806;
        public static final int hwpush_select_color = 2131820807;
        public static final int hwpush_text_color_history_url = 2131820808;
        public static final int hwpush_text_color_snapshot_title = 2131820809;
        public static final int hwpush_white = 2131820810;
    }

    public static final class drawable {
        public static final int hwpush_ab_bottom_emui = 2130837711;
        public static final int hwpush_background_emui = 2130837712;
        public static final int hwpush_btn_check_off_emui = 2130837713;
        public static final int hwpush_btn_check_off_pressed_emui = 2130837714;
        public static final int hwpush_btn_check_on_emui = 2130837715;
        public static final int hwpush_btn_check_on_pressed_emui = 2130837716;
        public static final int hwpush_ic_cancel = 2130837717;
        public static final int hwpush_ic_cancel_light = 2130837718;
        public static final int hwpush_ic_toolbar_advance = 2130837719;
        public static final int hwpush_ic_toolbar_back = 2130837720;
        public static final int hwpush_ic_toolbar_collect = 2130837721;
        public static final int hwpush_ic_toolbar_delete = 2130837722;
        public static final int hwpush_ic_toolbar_multiple = 2130837723;
        public static final int hwpush_ic_toolbar_multiple1 = 2130837724;
        public static final int hwpush_ic_toolbar_refresh = 2130837725;
        public static final int hwpush_list_activated_emui = 2130837726;
        public static final int hwpush_list_icon = 2130837727;
        public static final int hwpush_main_icon = 2130837728;
        public static final int hwpush_no_collection = 2130837729;
        public static final int hwpush_pic_ab_number = 2130837730;
        public static final int hwpush_pic_ab_number_light = 2130837731;
        public static final int hwpush_progress = 2130837732;
    }

    public static final class id {
        public static final int big_pic = 2131624735;
        public static final int hwpush_bottom_bar = 2131624714;
        public static final int hwpush_bottombar_backward_layout = 2131624736;
        public static final int hwpush_bottombar_collect_layout = 2131624745;
        public static final int hwpush_bottombar_delete_layout = 2131624715;
        public static final int hwpush_bottombar_forward_layout = 2131624739;
        public static final int hwpush_bottombar_refresh_layout = 2131624742;
        public static final int hwpush_bottombar_selectall_layout = 2131624718;
        public static final int hwpush_bt_back_img = 2131624737;
        public static final int hwpush_bt_back_txt = 2131624738;
        public static final int hwpush_bt_collect_img = 2131624746;
        public static final int hwpush_bt_collect_tip_img = 2131624706;
        public static final int hwpush_bt_collect_txt = 2131624747;
        public static final int hwpush_bt_delete = 2131624721;
        public static final int hwpush_bt_delete_img = 2131624716;
        public static final int hwpush_bt_delete_txt = 2131624717;
        public static final int hwpush_bt_forward_img = 2131624740;
        public static final int hwpush_bt_forward_txt = 2131624741;
        public static final int hwpush_bt_refresh_img = 2131624743;
        public static final int hwpush_bt_refresh_txt = 2131624744;
        public static final int hwpush_bt_selectall_img = 2131624719;
        public static final int hwpush_bt_selectall_txt = 2131624707;
        public static final int hwpush_collect_tip_layout = 2131624705;
        public static final int hwpush_collection_list = 2131624725;
        public static final int hwpush_delCheck = 2131624709;
        public static final int hwpush_favicon = 2131624708;
        public static final int hwpush_msg_show_view = 2131624750;
        public static final int hwpush_msg_title = 2131624748;
        public static final int hwpush_no_collection_icon = 2131624727;
        public static final int hwpush_no_collection_text = 2131624728;
        public static final int hwpush_no_collection_view = 2131624726;
        public static final int hwpush_progressbar = 2131624749;
        public static final int hwpush_selfshowmsg_content = 2131624712;
        public static final int hwpush_selfshowmsg_layout = 2131624710;
        public static final int hwpush_selfshowmsg_title = 2131624711;
        public static final int hwpush_title_bar_bottom_line = 2131624724;
        public static final int hwpush_titlebar = 2131624720;
        public static final int hwpush_txt_delitem = 2131624722;
        public static final int hwpush_txt_delnum = 2131624723;
        public static final int icon = 2131624030;
        public static final int image = 2131624027;
        public static final int line1 = 2131624576;
        public static final int line3 = 2131624732;
        public static final int linear_buttons = 2131624734;
        public static final int linear_icons = 2131624733;
        public static final int listview_layout = 2131624713;
        public static final int right_btn = 2131624731;
        public static final int small_btn = 2131624704;
        public static final int smallicon = 2131624729;
        public static final int status_bar_latest_event_content = 2131624730;
        public static final int text = 2131624480;
        public static final int title = 2131624031;
    }

    public static final class layout {
        public static final int custom_notification = 2130968674;
        public static final int hwpush_buttons_layout = 2130968728;
        public static final int hwpush_collect_tip_dialog = 2130968729;
        public static final int hwpush_collection_item = 2130968730;
        public static final int hwpush_collection_listview = 2130968731;
        public static final int hwpush_icons_layout = 2130968732;
        public static final int hwpush_layout2 = 2130968733;
        public static final int hwpush_layout4 = 2130968734;
        public static final int hwpush_layout7 = 2130968735;
        public static final int hwpush_layout8 = 2130968736;
        public static final int hwpush_msg_show = 2130968737;
    }

    public static final class plurals {
        public static final int hwpush_delete_tip = 2131689472;
    }

    public static final class string {
        public static final int app_name = 2131296299;
        public static final int cloudpush_app_name = 2131296271;
        public static final int hwpush_ability_value = 2131296809;
        public static final int hwpush_cancel = 2131296272;
        public static final int hwpush_collect = 2131296273;
        public static final int hwpush_collect_tip = 2131296274;
        public static final int hwpush_collect_tip_known = 2131296275;
        public static final int hwpush_delete = 2131296276;
        public static final int hwpush_deltitle = 2131296277;
        public static final int hwpush_dialog_limit_message = 2131296278;
        public static final int hwpush_dialog_limit_ok = 2131296279;
        public static final int hwpush_dialog_limit_title = 2131296280;
        public static final int hwpush_forward = 2131296281;
        public static final int hwpush_goback = 2131296282;
        public static final int hwpush_loading_title = 2131296283;
        public static final int hwpush_msg_collect = 2131296284;
        public static final int hwpush_msg_favorites = 2131296285;
        public static final int hwpush_no_collection = 2131296286;
        public static final int hwpush_refresh = 2131296287;
        public static final int hwpush_request_provider_permission = 2131296288;
        public static final int hwpush_richmedia = 2131296289;
        public static final int hwpush_selectall = 2131296290;
        public static final int hwpush_unselectall = 2131296291;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131558402;
        public static final int AppTheme = 2131558503;
        public static final int NotificationText = 2131558548;
        public static final int NotificationTitle = 2131558549;
        public static final int hwpush_NoActionBar = 2131558692;
    }
}
