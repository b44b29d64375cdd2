/*
 * Stores and reads one log path string in its own private preferences file through static methods.
 * getLinkPushPath returns null until a path has been set.
 */
package com.baidu.waimai.link.cache;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("unused")
public class LogConfigCache {
    private static final String NAME_CONFIG_INFO = "link_log_config";
    private static final String KEY_CONFIG = "log_path";
    /**
     * The constructor ignores its Context and keeps no state.
     */
    public LogConfigCache(Context context){}

    public static void setLinkPushPath(Context context , String content) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME_CONFIG_INFO, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_CONFIG, content);
        editor.apply();
    }

    public static String getLinkPushPath(Context context) {
        return context.getSharedPreferences(NAME_CONFIG_INFO, Context.MODE_PRIVATE)
                .getString(KEY_CONFIG, null);
    }


}
