// Stand-in for the BatSDK crash reporter com.baidu.batsdk.BatSDK: reports nothing.
package com.baidu.batsdk;

import android.app.Activity;

public final class BatSDK {
    private BatSDK() {
    }

    public static void doActivityStart(Activity activity) {
    }

    public static void doActivityStop(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
