/*
 * Replaces the WebView cookie store with the pass session's login cookies, then notifies a
 * callback. onPreExecute, on the UI thread, clears all cookies, and doInBackground only waits
 * about 200 ms. onPostExecute clears again, writes five cookies for each of two cookie domains
 * under the given domain URL, syncs them and calls the callback. As AsyncTask requires, the task
 * must be started from the UI thread.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.listener.ActionCallback;

/**
 * 同步cookie
 */
public final class CookieSyncTask extends AsyncTask<Void, Void, Void> {

    private String domain;
    private Context context;
    /**
     * Set in onPreExecute; onPostExecute relies on it, so the steps only work when run through
     * execute.
     */
    private CookieManager cookieManager;
    private ActionCallback callback;

    public CookieSyncTask(Context context, String domain, ActionCallback callback) {
        this.context = context;
        this.domain = domain;
        this.callback = callback;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        CookieSyncManager.createInstance(this.context);
        this.cookieManager = CookieManager.getInstance();
        this.cookieManager.setAcceptCookie(true);
        this.cookieManager.removeSessionCookie();
        this.cookieManager.removeAllCookie();
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return sleepBriefly();
    }

    @Override
    protected final void onPostExecute(Void result) {
        // Clears again before writing, so only the ten cookies below remain.
        this.cookieManager.removeAllCookie();

        // The domain argument is the URL the cookie is stored under; the cookie's own domain
        // attribute comes from buildCookie.
        this.cookieManager.setCookie(domain, buildCookie("WMUSS", PassManager.getInstance().getWMUss()));
        this.cookieManager.setCookie(domain, buildCookie("from", "na-android"));
        this.cookieManager.setCookie(domain, buildCookie("appid", "YOUR_APP_ID"));
        this.cookieManager.setCookie(domain, buildCookie("WMPTOKEN", PassManager.getInstance().getWMPtoken()));
        this.cookieManager.setCookie(domain, buildCookie("WMSTOKEN", PassManager.getInstance().getSToken("wuliub")));

        this.cookieManager.setCookie(domain, buildCookieWithDomain("WMUSS", PassManager.getInstance().getWMUss(), "web.rider.example"));
        this.cookieManager.setCookie(domain, buildCookieWithDomain("from", "na-android", "web.rider.example"));
        this.cookieManager.setCookie(domain, buildCookieWithDomain("appid", "YOUR_APP_ID", "web.rider.example"));
        this.cookieManager.setCookie(domain, buildCookieWithDomain("WMPTOKEN", PassManager.getInstance().getWMPtoken(), "web.rider.example"));
        this.cookieManager.setCookie(domain, buildCookieWithDomain("WMSTOKEN", PassManager.getInstance().getSToken("wuliub"), "web.rider.example"));
        // Writes the in-memory cookies to storage before the callback runs.
        CookieSyncManager.getInstance().sync();

        if (this.callback != null) {
            this.callback.onAction();
        }
    }

    private static Void sleepBriefly() {
        try {
            // An interruption is printed and ends the wait early.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String buildCookie(String key, String value) {
        // Builds "key=value;domain=D;path=/" with a fixed domain; String.format turns a null value
        // into the text "null".
        return (String.format(key + "=%s", value))
                + (String.format(";domain=%s", "rider.example"))
                + (String.format(";path=%s", "/"));
    }

    private static String buildCookieWithDomain(String key, String value, String domain) {
        // Same layout, with the domain supplied by the caller.
        return (String.format(key + "=%s", value))
                + (String.format(";domain=%s", domain))
                + (String.format(";path=%s", "/"));
    }
}
