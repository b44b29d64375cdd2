/*
 * A single shared instance stores the ocr_tip_shown flag in the application's private app_settings
 * preferences; it reads false until markOcrTipShown sets it true, and nothing here resets it.
 */
package com.baidu.waimai.instadelivery.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.waimai.rider.base.BaiduRiderApplication;

/**
 * App-wide flags kept across runs: whether the receipt-scan (OCR) tip was shown once.
 */
public final class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call through BaiduRiderApplication.getInstance(), so it depends on that
     * instance existing.
     */
    private SharedPreferences prefs() {
        return BaiduRiderApplication.getInstance().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public boolean isOcrTipShown() {
        return prefs().getBoolean("ocr_tip_shown", false);
    }

    public void markOcrTipShown() {
        prefs().edit().putBoolean("ocr_tip_shown", true).apply();
    }
}
