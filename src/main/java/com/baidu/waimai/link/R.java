package com.baidu.waimai.link;

public final class R {

    public static final class string {
        public static final int app_name = 2131296299;
    }

    public static final class layout {
        public static final int custom_notification = 2130968674;
    }

    public static final class id {
        public static final int image = 2131624027;
        public static final int title = 2131624031;
        public static final int text = 2131624480;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131558402;
        public static final int AppTheme = 2131558503;
        public static final int NotificationTitle = 2131558549;
        public static final int NotificationText = 2131558548;
    }

}
