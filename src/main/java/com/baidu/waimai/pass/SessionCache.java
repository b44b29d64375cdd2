/*
 * In-memory cache in front of one SharedPreferences file named pass_cache. It holds WMUSS,
 * WMPTOKEN, per-platform WMSTOKENs, the account session and the custom request arguments. The
 * singleton is reached through getInstance, whose first call with a non-null context opens the
 * preferences; until then every accessor's checkPrefs throws. Setters update the field and commit
 * to disk synchronously, while getters return the field and read from disk only when it is empty
 * or null.
 */
package com.baidu.waimai.pass;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.waimai.pass.model.CustomArgModel;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.util.CaptchaDecoder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SessionCache {

    /**
     * Static, so the first non-null context opens the file and later contexts are ignored.
     */
    private static SharedPreferences prefs;

    private String wmuss;
    private String wmpToken;
    private Map<String, String> sTokens;
    private PassAccount session;
    private List<CustomArgModel> customArgs;
    private Bitmap captchaBitmap;

    private SessionCache() {}

    public static SessionCache getInstance(Context context) {
        if (context != null) {
            if (prefs == null) {
                prefs = context.getSharedPreferences("pass_cache", Context.MODE_PRIVATE);
            }
        }
        return SessionCacheHolder.instance;
    }

    private static void checkPrefs() {
        if (prefs == null) {
            throw new IllegalStateException("SharedPreferences have not been initialized");
        }
    }

    private static final class SessionCacheHolder {
        private static final SessionCache instance = new SessionCache();
    }

    public final String getWmuss() {
        checkPrefs();
        // An empty cached value triggers a disk read each time, so while logged out every call
        // reads prefs.
        if (TextUtils.isEmpty(wmuss)) {
            wmuss = prefs.getString("wmuss", "");
        }
        return wmuss;
    }

    public final void setWmuss(String wmuss) {
        checkPrefs();
        this.wmuss = wmuss;
        // Null and "" are both stored as "", which getWmuss and PassManager.isLogin treat as
        // logged out.
        if (!TextUtils.isEmpty(this.wmuss)) {
            prefs.edit().putString("wmuss", this.wmuss).commit();
        } else {
            prefs.edit().putString("wmuss", "").commit();
        }
    }

    public final void setWmPtoken(String wmpToken) {
        checkPrefs();
        this.wmpToken = wmpToken;
        if (!TextUtils.isEmpty(this.wmpToken)) {
            prefs.edit().putString("wmpotken", this.wmpToken).commit();
        } else {
            prefs.edit().putString("wmpotken", "").commit();
        }
    }

    public final String getWmPtoken() {
        checkPrefs();
        if (TextUtils.isEmpty(wmpToken)) {
            wmpToken = prefs.getString("wmpotken", "");
        }
        return wmpToken;
    }

    public final void setSToken(String platform, String wmsToken) {
        checkPrefs();
        if (sTokens == null) {
            sTokens = new HashMap<>();
        }

        // Empty or null tokens are skipped, so any earlier token for that platform stays in memory
        // and on disk. The key is "wmsotken" plus the platform; platform "abc" uses "wmsotkenabc".
        if (!TextUtils.isEmpty(wmsToken)) {
            sTokens.put("wmsotken" + platform, wmsToken);
            prefs.edit().putString("wmsotken" + platform, wmsToken).commit();
        }
    }

    public final String getSToken(String platform) {
        checkPrefs();
        String token = "";
        if (sTokens == null) {
            sTokens = new HashMap<>();
        } else {
            // A missing key yields null here, and the isEmpty check below handles that the same
            // way as "".
            token = sTokens.get("wmsotken" + platform);
        }
        if (TextUtils.isEmpty(token)) {
            token = prefs.getString("wmsotken" + platform, "");
            // Caches whatever the disk returned, even "", so the map holds the key after any
            // lookup.
            sTokens.put("wmsotken" + platform, token);
        }
        return token;
    }

    public final PassAccount getSession() {
        checkPrefs();
        // If PassAccount.fromJSON returns null, session stays null and the next call reads prefs
        // again.
        if (session == null) {
            session = PassAccount.fromJSON(prefs.getString("session", null));
        }
        return session;
    }

    public final void clear() {
        checkPrefs();
        // The setters reset the fields first, and the final clear then removes every key in the
        // file. apply writes that clear asynchronously, after the earlier synchronous commits.
        setWmuss("");
        setSession(null);
        setCustomArgs(null);
        setWmPtoken("");
        if (sTokens != null) {
            sTokens.clear();
        }
        if (captchaBitmap != null) {
            // The bitmap is recycled and dropped, and any exception from recycle is ignored.
            try {
                captchaBitmap.recycle();
            } catch (Exception ignore) {
                // ignore
            }
            captchaBitmap = null;
            checkPrefs();
            if (captchaBitmap != null) {
                prefs.edit().putString("captcha", CaptchaDecoder.bitmapToString(captchaBitmap)).commit();
            } else {
                prefs.edit().putString("captcha", null).commit();
            }
        }
        prefs.edit().clear().apply();
    }

    public final void setSession(PassAccount session) {
        checkPrefs();
        this.session = session;
        if (this.session != null) {
            prefs.edit().putString("session", this.session.toJSON()).commit();
        } else {
            // In SharedPreferences, putting null removes the key, so getSession later finds no
            // JSON.
            prefs.edit().putString("session", null).commit();
        }
    }

    public final void setCustomArgs(List<CustomArgModel> customArgs) {
        checkPrefs();
        this.customArgs = customArgs;
        if (this.customArgs != null) {
            // Serialized with a new Gson instance, and read back by getCustomArgs with
            // CustomArgTypeToken.
            prefs.edit().putString("custom_args", new Gson().toJson(customArgs)).commit();
        } else {
            prefs.edit().putString("custom_args", "").commit();
        }
    }

    public final List<CustomArgModel> getCustomArgs() {
        checkPrefs();
        if (customArgs == null) {
            // Gson returns null for the "" stored when the args are cleared, so the field stays
            // null and prefs are read again on the next call.
            customArgs = new Gson().fromJson(prefs.getString("custom_args", ""),
                    new CustomArgTypeToken(this).getType());
        }
        return customArgs;
    }

}
