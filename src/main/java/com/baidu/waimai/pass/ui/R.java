package com.baidu.waimai.pass.ui;

public final class R {
    public static final class attr {
        public static final int account_sms = 2130772272;
        public static final int app_name = 2130772277;
        public static final int app_name_color = 2130772274;
        public static final int login_type = 2130772278;
        public static final int need_forget_pwd = 2130772270;
        public static final int need_register = 2130772269;
        public static final int need_sms_Login = 2130772268;
        public static final int need_voice_code = 2130772271;
        public static final int user_protocol = 2130772275;
        public static final int user_protocol_url = 2130772276;
        public static final int waimai_logo = 2130772273;
    }

    public static final class color {
        public static final int wmpass_333333 = 2131820894;
        public static final int wmpass_666666 = 2131820895;
        public static final int wmpass_999999 = 2131820896;
        public static final int wmpass_background = 2131820897;
        public static final int wmpass_black = 2131820898;
        public static final int wmpass_blue = 2131820899;
        public static final int wmpass_e6e6e6 = 2131820900;
        public static final int wmpass_gray = 2131820901;
        public static final int wmpass_hint = 2131820902;
        public static final int wmpass_red = 2131820903;
        public static final int wmpass_stroke = 2131820904;
        public static final int wmpass_white = 2131820905;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361827;
        public static final int activity_vertical_margin = 2131361858;
        public static final int wmpass_10dp = 2131362092;
        public static final int wmpass_10sp = 2131362093;
        public static final int wmpass_12sp = 2131362094;
        public static final int wmpass_14sp = 2131362095;
        public static final int wmpass_15sp = 2131362096;
        public static final int wmpass_16sp = 2131362097;
        public static final int wmpass_1px = 2131362098;
        public static final int wmpass_20dp = 2131362099;
        public static final int wmpass_25dp = 2131362100;
        public static final int wmpass_30dp = 2131362101;
        public static final int wmpass_35dp = 2131362102;
        public static final int wmpass_3dp = 2131362103;
        public static final int wmpass_40dp = 2131362104;
        public static final int wmpass_45dp = 2131362105;
        public static final int wmpass_50dp = 2131362106;
        public static final int wmpass_5dp = 2131362107;
        public static final int wmpass_button_height = 2131362108;
        public static final int wmpass_input_box_height = 2131362109;
        public static final int wmpass_input_text_size = 2131362110;
        public static final int wmpass_logo_margin_bottom = 2131362111;
        public static final int wmpass_logo_margin_top = 2131362112;
        public static final int wmpass_tab_height = 2131362113;
        public static final int wmpass_tab_text_size = 2131362114;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837736;
        public static final int logo_icon = 2130837800;
        public static final int logo_new_icon = 2130837801;
        public static final int wmpass_anim_loading = 2130838290;
        public static final int wmpass_button = 2130838291;
        public static final int wmpass_button_text_color = 2130838292;
        public static final int wmpass_dialog_bottom_btn = 2130838293;
        public static final int wmpass_dialog_left_btn = 2130838294;
        public static final int wmpass_dialog_right_btn = 2130838295;
        public static final int wmpass_edit_del = 2130838296;
        public static final int wmpass_edit_del_press = 2130838297;
        public static final int wmpass_edit_del_selector = 2130838298;
        public static final int wmpass_loading_bg = 2130838299;
        public static final int wmpass_loading_icon = 2130838300;
        public static final int wmpass_login_logo = 2130838301;
        public static final int wmpass_login_name = 2130838302;
        public static final int wmpass_login_password = 2130838303;
        public static final int wmpass_protocol_select = 2130838304;
        public static final int wmpass_protocol_selected = 2130838305;
        public static final int wmpass_protocol_unselected = 2130838306;
        public static final int wmpass_shape_button_frame = 2130838307;
        public static final int wmpass_shape_button_frame_press = 2130838308;
        public static final int wmpass_shape_dialog_background = 2130838309;
        public static final int wmpass_voice_code = 2130838310;
        public static final int wmpass_voice_code_disabled = 2130838311;
        public static final int wmpass_voice_code_pressed = 2130838312;
        public static final int wmpass_voice_code_unpressed = 2130838313;
    }

    public static final class id {
        public static final int account_validate_view = 2131624055;
        public static final int action_settings = 2131625391;
        public static final int btn_cancel = 2131624394;
        public static final int btn_login = 2131625369;
        public static final int btn_modify = 2131625380;
        public static final int btn_modify_phone = 2131625375;
        public static final int btn_next = 2131625387;
        public static final int btn_ok = 2131624395;
        public static final int btn_register = 2131625389;
        public static final int btn_reset = 2131625390;
        public static final int btn_send_sms = 2131624165;
        public static final int btn_validate_account = 2131625354;
        public static final int et_captcha = 2131624393;
        public static final int et_confirm_new_pwd = 2131625378;
        public static final int et_new_pwd = 2131625377;
        public static final int et_old_pwd = 2131625376;
        public static final int et_password = 2131624502;
        public static final int et_phone = 2131625355;
        public static final int et_sms_code = 2131624166;
        public static final int et_username = 2131625363;
        public static final int forget_pwd_view = 2131625343;
        public static final int iv_captcha = 2131624391;
        public static final int iv_logo = 2131625360;
        public static final int iv_protocol = 2131625368;
        public static final int lin_mix_mode_view_container = 2131625384;
        public static final int lin_mode_tab_container = 2131625381;
        public static final int lin_sms_code = 2131625374;
        public static final int lin_version_container = 2131625385;
        public static final int ll_content = 2131624122;
        public static final int ll_loading = 2131624501;
        public static final int ll_login_area = 2131625358;
        public static final int ll_logo = 2131625359;
        public static final int ll_main = 2131625352;
        public static final int ll_protocol = 2131625367;
        public static final int ll_voice_code = 2131625364;
        public static final int modify_phone_view = 2131625344;
        public static final int modify_pwd_view = 2131625345;
        public static final int phone_validate_view = 2131625346;
        public static final int pwd_captcha = 2131624019;
        public static final int pwd_sms = 2131624020;
        public static final int reset_pwd_view = 2131624328;
        public static final int rl_captcha = 2131624390;
        public static final int rl_control_link = 2131625370;
        public static final int rl_other = 2131625366;
        public static final int rl_sms_code = 2131624147;
        public static final int rl_username = 2131625362;
        public static final int scrollView = 2131625351;
        public static final int set_pwd_view = 2131625348;
        public static final int sms = 2131624021;
        public static final int sms_login_view = 2131625349;
        public static final int sv_login_scroller = 2131625357;
        public static final int tv_app_name = 2131625361;
        public static final int tv_captcha = 2131624392;
        public static final int tv_content = 2131624825;
        public static final int tv_error_tips = 2131625388;
        public static final int tv_first_tab = 2131625382;
        public static final int tv_forget_pwd = 2131625372;
        public static final int tv_loading = 2131625356;
        public static final int tv_phone = 2131625353;
        public static final int tv_protocol = 2131624142;
        public static final int tv_pwd_rule = 2131625379;
        public static final int tv_register = 2131625371;
        public static final int tv_second_tab = 2131625383;
        public static final int tv_sms_login = 2131625373;
        public static final int tv_title = 2131624497;
        public static final int tv_version = 2131624382;
        public static final int tv_version_text = 2131625386;
        public static final int tv_voice_code = 2131625365;
        public static final int v_seperate = 2131625350;
        public static final int webview = 2131624148;
    }

    public static final class layout {
        public static final int activity_account_validate = 2130968599;
        public static final int activity_main = 2130968622;
        public static final int wmpass_activity_account_validate = 2130968913;
        public static final int wmpass_activity_forget_pwd = 2130968914;
        public static final int wmpass_activity_modify_phone = 2130968915;
        public static final int wmpass_activity_modify_pwd = 2130968916;
        public static final int wmpass_activity_register = 2130968917;
        public static final int wmpass_activity_reset_pwd = 2130968919;
        public static final int wmpass_activity_set_pwd = 2130968920;
        public static final int wmpass_activity_sms_login = 2130968921;
        public static final int wmpass_activity_webview = 2130968922;
        public static final int wmpass_dialog_alert = 2130968923;
        public static final int wmpass_layout_account_validate = 2130968924;
        public static final int wmpass_layout_forget_pwd = 2130968925;
        public static final int wmpass_layout_loading_dialog = 2130968926;
        public static final int wmpass_layout_login = 2130968927;
        public static final int wmpass_layout_mix_mode_view = 2130968928;
        public static final int wmpass_layout_modify_phone = 2130968929;
        public static final int wmpass_layout_modify_pwd = 2130968930;
        public static final int wmpass_layout_multi_mode_login = 2130968931;
        public static final int wmpass_layout_phone_validate_view = 2130968932;
        public static final int wmpass_layout_register = 2130968933;
        public static final int wmpass_layout_register_confirm_view = 2130968934;
        public static final int wmpass_layout_reset_pwd = 2130968935;
        public static final int wmpass_layout_sms_login = 2130968936;
    }

    public static final class menu {
        public static final int main = 2131886080;
    }

    public static final class string {
        public static final int account_null_tips = 2131296293;
        public static final int account_or_phone = 2131296294;
        public static final int account_or_phone_null_tips = 2131296295;
        public static final int account_validate = 2131296296;
        public static final int action_settings = 2131296297;
        public static final int app_name = 2131296299;
        public static final int bind_phone = 2131296473;
        public static final int cancel = 2131296485;
        public static final int find_pwd = 2131296792;
        public static final int forget_pwd = 2131296794;
        public static final int forget_pwd_tips = 2131296795;
        public static final int hello_world = 2131296807;
        public static final int login = 2131296821;
        public static final int login_success_toast_tips = 2131296823;
        public static final int logout = 2131296822;
        public static final int modify_pwd = 2131296824;
        public static final int next_step = 2131296837;
        public static final int no_receive_sms = 2131296841;
        public static final int ok = 2131296845;
        public static final int old_pwd_null_tips = 2131296846;
        public static final int password_null_tips = 2131296849;
        public static final int password_rule = 2131296850;
        public static final int please_confirm_new_pwd = 2131296852;
        public static final int please_input_account = 2131296853;
        public static final int please_input_new_pwd = 2131296854;
        public static final int please_input_old_pwd = 2131296855;
        public static final int please_input_password = 2131296856;
        public static final int please_input_phone = 2131296857;
        public static final int please_input_vcode = 2131296858;
        public static final int please_select_user_protocol = 2131296859;
        public static final int register = 2131296872;
        public static final int register_now = 2131296873;
        public static final int reset_pwd = 2131296875;
        public static final int sms_login = 2131296897;
        public static final int sms_vcode_send_success_tips = 2131296898;
        public static final int two_pwd_differ_tips = 2131296900;
        public static final int user_protocol = 2131296906;
        public static final int vcode = 2131296908;
        public static final int vcode_null_tips = 2131296909;
        public static final int voice_vcode_send_success_tips = 2131296910;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131558402;
        public static final int AppTheme = 2131558503;
        public static final int Theme_NoTitleBar = 2131558608;
        public static final int WmpassButton = 2131558673;
        public static final int WmpassDailog = 2131558674;
        public static final int WmpassEditText = 2131558675;
        public static final int WmpassLoadingDailog = 2131558676;
    }

    public static final class styleable {
        public static final int[] wmpass = {R.attr.need_sms_Login, R.attr.need_register, R.attr.need_forget_pwd, R.attr.need_voice_code, R.attr.account_sms, R.attr.waimai_logo, R.attr.app_name_color, R.attr.user_protocol, R.attr.user_protocol_url, R.attr.app_name, R.attr.login_type};
        public static final int wmpass_account_sms = 4;
        public static final int wmpass_app_name = 9;
        public static final int wmpass_app_name_color = 6;
        public static final int wmpass_login_type = 10;
        public static final int wmpass_need_forget_pwd = 2;
        public static final int wmpass_need_register = 1;
        public static final int wmpass_need_sms_Login = 0;
        public static final int wmpass_need_voice_code = 3;
        public static final int wmpass_user_protocol = 7;
        public static final int wmpass_user_protocol_url = 8;
        public static final int wmpass_waimai_logo = 5;
    }
}
