// Stand-in for Baidu Mobile Statistics' com.baidu.mobstat.StatService (an analytics service): records nothing.
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {
    private StatService() {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
