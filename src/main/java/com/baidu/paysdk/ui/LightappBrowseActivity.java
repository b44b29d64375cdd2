/*
 * Hosts a light-app web page in a LightappWebView with an action bar, a progress line and an
 * overflow menu, and needs an intent that carries a jump URL. onCreate reads the extras,
 * configures the web view, installs PageWebViewClient and PageChromeClient, registers the
 * BLightApp JavaScript bridge and builds the menu before it loads the page. The two clients drive
 * the progress line and the title as pages start, progress and finish, and they send non-web
 * schemes to other activities. After each page finishes, the BDUSS value in the login cookie is
 * compared with the native wallet login and passed to LightAppWrapper or LightappLoginState.
 */
package com.baidu.paysdk.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.baidu.paysdk.lightapp.LightAppWrapper;
import com.baidu.paysdk.lightapp.LightappContextMenuView;
import com.baidu.paysdk.lightapp.LightappJsClient;
import com.baidu.paysdk.lightapp.LightappLoginState;
import com.baidu.paysdk.lightapp.LightappWebView;
import com.baidu.wallet.api.BaiduWallet;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.widget.BdActionBarEx;
import com.baidu.wallet.base.widget.BdMenu;
import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.core.DebugConfig;
import com.baidu.wallet.core.utils.DisplayUtils;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.PhoneUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.core.webmanager.SafeWebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class LightappBrowseActivity extends BaseActivity {
    
    public final static String KEY_APP_COUPON = "app_coupon=";

    public final static String KEY_GOODS_CATEGORY = "goods_category=";
    /**
     * OptionsMenu's constructor reads this, so it must hold its final value before the menu is
     * built. onCreate overwrites it from the extras with a default of false.
     */
    private boolean showShare = true;

    /**
     * Static, so every instance shares it: each onCreate overwrites it from the extras or nulls
     * it, and onDestroy clears it.
     */
    public static String EXT_STORE_NO = null;

    public final static String JUMP_URL = "jump_url";

    public final static String KEY_EXT_STORE_NO = "ext_store_no";

    public static final String SHOW_SHARE = "is_show_share";

    private BdActionBarEx actionBar;

    OptionsMenu menu;

    /**
     * Resource string shown while a page loads; onPageFinished compares the bar title with it to
     * tell whether a real title has arrived.
     */
    private String loadingTitle;

    LightappWebView webView;

    /** 页面进度条 */
    private View progressLine;
    
    /**
     * Called from onPageStarted; it colors the line and starts it at 5 percent so the line shows
     * before the first progress callback.
     */
    private void showProgressLine() {
        progressLine.setBackgroundColor(ResUtils.getColor(getActivity(), "ebpay_blue"));
        setProgressWidth(5);
    }

    /**
     * Turns a percentage from 0 to 100 into a pixel width of the display; on a 1080-pixel-wide
     * screen, 50 gives 540 and 5 gives 54.
     */
    private void setProgressWidth(int progress) {
        ViewGroup.LayoutParams params = progressLine.getLayoutParams();
        params.width = (int) (DisplayUtils.getDisplayWidth(getActivity()) * progress / 100f);
        progressLine.setLayoutParams(params);
    }

    /**
     * Only the color turns transparent; the width stays wherever the last progress call left it.
     */
    private void hideProgressLine() {
        progressLine.setBackgroundColor(ResUtils.getColor(getActivity(), "ebpay_transparent"));
    }

    private class PageWebViewClient extends SafeWebView.SafeWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.d("LightappBrowseActivity", "onPageFinished");
            LogUtil.d("LightappBrowseActivity", "url : " + url);
            LogUtil.d("LightappBrowseActivity", "OriginalUrl : " + view.getOriginalUrl());
            hideProgressLine();

            // The title is replaced only when onReceivedTitle has not set one already, that is,
            // when the bar still shows the loading text set in onPageStarted.
            if (actionBar.getTitle().equals(loadingTitle)) {
                actionBar.setTitle(view.getTitle());
            }

            super.onPageFinished(view, url);

            // Runs after every finished page, so login changes made inside the web page are picked
            // up after each navigation.
            syncLoginCookie(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.d("LightappBrowseActivity", "onPageStarted");
            LogUtil.d("LightappBrowseActivity", "url : " + url);
            LogUtil.d("LightappBrowseActivity", "OriginalUrl : " + view.getOriginalUrl());
            LogUtil.d("onPageStarted. time = " + System.currentTimeMillis());
            showProgressLine();
            // Resets the title each time a load begins; onReceivedTitle or onPageFinished replaces
            // it later.
            actionBar.setTitle(loadingTitle);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            String env = (DebugConfig.getInstance(LightappBrowseActivity.this).getEnvironment());
            if ("QA".equals(env) || "RD".equals(env)) {
                handler.proceed();
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the URL was handled here; only a failing mailto or
            // unknown-scheme launch reaches the base client.
            boolean b = true;
            LogUtil.d("LightappBrowseActivity", "OriginalUrl : " + view.getOriginalUrl());
            LogUtil.d("LightappBrowseActivity", "shouldOverrideUrlLoading url = " + url);
            // tel links open the dialer with the number filled in instead of loading in the page.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return b;
            } else if (url.startsWith("mailto:")) {
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { url.replace("mailto:", "") });
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(emailIntent);
                    return b;
                } catch (Exception e) {
                    e.printStackTrace();
                    // When starting the mail intent throws, a toast asks the user to set up a mail
                    // account and control falls through to the base client.
                    GlobalUtils.toast(getActivity(), "请先配置邮箱");
                }
            } else if (url.toLowerCase(Locale.CHINA).startsWith("file")) {
                // file URLs are consumed without being loaded.
                return b;
            } else if (url.toLowerCase(Locale.CHINA).startsWith("http")
                || url.toLowerCase(Locale.CHINA).startsWith("https")) {
                // Web URLs load in this same view, so they stay inside the activity and enter its
                // back history.
                view.loadUrl(url);
                return b;
            } else {
                // Any other scheme goes to whichever app can view it; if starting that app throws,
                // the message is logged and the base client decides.
                try {
                    Uri mUrl = Uri.parse(url);
                    Intent inBrowser = new Intent(Intent.ACTION_VIEW, mUrl);
                    inBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(inBrowser);
                    return b;
                } catch (Exception e) {
                    LogUtil.d("LightappBrowseActivity", e.getMessage());
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private class PageChromeClient extends SafeWebView.SafeChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The answer is passed with retain set to false, so the choice is not remembered and
            // later requests prompt again.
            new AlertDialog.Builder(LightappBrowseActivity.this)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setCancelable(false)
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            setProgressWidth(progress);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (actionBar != null) {
                // An empty or null title is shown as a single space.
                actionBar.setTitle(TextUtils.isEmpty(title) ? " " : title);
            }
        }
    }

    /**
     * Overflow menu anchored to the action bar's right zone, with items 32 (share, only when
     * showShare is true), 33 (refresh) and 34 (close); clicks go to the MenuItemClickListener set
     * in onCreate.
     */
    class OptionsMenu extends BdMenu {
        public OptionsMenu(View mViewToAttach) {
            super(mViewToAttach);
            if (showShare) {
                add(32, ResUtils.string(mContext, "wallet_lightapp_share"),
                        ResUtils.drawable(mContext, "wallet_lightapp_icon_share"));
            }
            add(33, ResUtils.string(mContext, "wallet_lightapp_refresh"),
                        ResUtils.drawable(mContext, "wallet_lightapp_icon_refresh"));
            add(34, ResUtils.string(mContext, "wallet_lightapp_close"),
                    ResUtils.drawable(mContext, "wallet_lightapp_icon_cross"));
            setDismissOnClick(true);
        }

        @Override
        protected View getMenuView(Context context) {
            return new LightappContextMenuView(context);
        }

        @Override
        protected void ensureMenuLoaded(View view, List mMenuItemList) {
            ((LightappContextMenuView) view).layoutMenu(mMenuItemList);
        }

        @Override
        protected void showMenu(PopupWindow pw) {
            // The popup drops down from the anchor view given to the constructor.
            pw.showAsDropDown(mViewToAttach);
        }

    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before it leaves the activity; once the user has
        // gone back, the action bar gets a CloseClickListener for its close control.
        if (webView.canGoBack()) {
            webView.goBack();
            actionBar.setCloseOnClickListener(new CloseClickListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle params) {
        super.onCreate(params);
        setContentView(ResUtils.layout(getActivity(), "ebpay_layout_lightapp_webview"));
        
        Bundle argus = getIntent().getExtras();

        // Starts empty so that missing extras end in finish() below; getString can also return
        // null, and TextUtils.isEmpty treats that the same way.
        String jumpUrl = "";
        if (argus != null) {
            jumpUrl = argus.getString(JUMP_URL);
            EXT_STORE_NO = argus.getString(KEY_EXT_STORE_NO);
            showShare = argus.getBoolean(SHOW_SHARE, false);
        } else {
            EXT_STORE_NO = null;
        }

        if (TextUtils.isEmpty(jumpUrl)) {
            finish();
            return;
        }

        loadingTitle = ResUtils.getString(this, "ebpay_loading");

        webView = (LightappWebView) findViewById(ResUtils.id(getActivity(), "cust_webview"));
        progressLine = findViewById(ResUtils.id(getActivity(), "progress_line"));

        String userAgentString = webView.getSettings().getUserAgentString();
        LogUtil.logd("ua=" + userAgentString);
        // The platform user-agent string is kept, and the wallet's own UA is appended after a
        // space.
        webView.getSettings().setUserAgentString(userAgentString + " " + PhoneUtils.getUA(this));
        LogUtil.logd("ua2=" + webView.getSettings().getUserAgentString());

        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new PageChromeClient());
        webView.getSettings().setJavaScriptEnabled(true); // js
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // A private app directory serves as the geolocation database path, which pairs with
        // setGeolocationEnabled.
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationDatabasePath(databasePath); // 地理位置
        webView.getSettings().setGeolocationEnabled(true); // 地理位置
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // false clears only the in-memory cache and keeps disk-cached files.
        webView.clearCache(false);
        // resumeTimers acts on all WebViews in the process, so timers paused elsewhere restart
        // here.
        webView.resumeTimers();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // removeJavascriptInterface exists only from Honeycomb on, hence the version check.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        // Pages reach LightappJsClient through the global name BLightApp.
        webView.addJavascriptInterface(new LightappJsClient(this, webView), "BLightApp");
        
        // Sets the light-app token to null before the first page loads; syncLoginCookie stores a
        // web token there later.
        LightappLoginState.setToken(this, null);

        actionBar = (BdActionBarEx) findViewById(ResUtils.id(this, "lightappactionbar"));
        // Must be built after showShare is read from the extras and before setupActionBar, which
        // shows the overflow button only when menu is non-null.
        menu = new OptionsMenu(actionBar.getRightZoneView());

        menu.setMenuItemClickListener(new MenuItemClickListener(this));

        setupActionBar(loadingTitle);

        webView.loadUrl(jumpUrl);
    }

    
    /**
     * The title parameter is ignored, and the bar always starts with loadingTitle. Returns early
     * when the layout has no action bar.
     */
    private void setupActionBar(String title) {
        if (null == actionBar)
            return;

        actionBar.setTitle(loadingTitle);

        actionBar.setLeftZoneOnClickListener(new BackClickListener(this));
        if (null != menu) {
            actionBar.setRightImgZone2Visibility(View.VISIBLE);
            actionBar.setRightImgZone2Enable(true);
            actionBar.setRightImgZone2Src(ResUtils.drawable(getActivity(), "wallet_base_overflow"));
            actionBar.setRightImgZone2OnClickListener(new OverflowClickListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EXT_STORE_NO = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so statistics record the time this page spends in the foreground
        // under the name WebViewActivity.
        PayStatisticsUtil.onPageEnd(getActivity(), "WebViewActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PayStatisticsUtil.onPageStart(getActivity(), "WebViewActivity");
    }

    /**
     * Reads the login cookie for the finished page and reconciles it with the native wallet login.
     * A host that ends in one of the listed domains uses the page URL itself. Any other host, or a
     * URL that fails to parse, looks up cookies for the ".baidu.com" string instead.
     */
    private void syncLoginCookie(String url) {
        boolean isBaiduDomain = false;
        String[] domainList = new String[] { ".baidu.com", ".nuomi.com", ".baifubao.com" };
        try {
            URL u = new URL(url);
            String baseDomain = u.getHost();
            for (String d : domainList) {
                if (baseDomain.endsWith(d)) {
                    isBaiduDomain = true;
                    break;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if(!isBaiduDomain){
            url = ".baidu.com";
        }
        
        CookieManager cm = CookieManager.getInstance();
        String loginCookie = cm.getCookie(url);
        LogUtil.d("onPageFinished. time = " + System.currentTimeMillis());
        if (!TextUtils.isEmpty(loginCookie)) {
            boolean hasNativeLogin = BaiduWallet.getInstance().isLogin();
            String webToken = null;
            // Extracts the BDUSS value: for "A=1; BDUSS=xyz; B=2" the start lands on BDUSS=, the
            // next semicolon ends it and webToken is "xyz". With no later semicolon the rest of
            // the cookie is taken, and with no BDUSS at all webToken stays null.
            int startIndex = loginCookie.indexOf("BDUSS=");
            int endIndex = loginCookie.indexOf(";", startIndex + "BDUSS=".length());
            if (startIndex != -1) {
                if (endIndex != -1 && endIndex > startIndex) {
                    webToken = loginCookie.substring(startIndex + "BDUSS=".length(), endIndex);
                } else {
                    webToken = loginCookie.substring(startIndex + "BDUSS=".length());
                }
            }

            // Native login of type 0 with a web token present: a token that differs from the
            // native one is synced and stored, and a matching one changes nothing.
            if (hasNativeLogin && !TextUtils.isEmpty(webToken) && BaiduWallet.getInstance().getLoginType() == 0) {
                if (!webToken.equals(BaiduWallet.getInstance().getLoginToken())) {
                    if(LightAppWrapper.getInstance().shouldSyncToNative()){
                        LightAppWrapper.getInstance().syncLoginStatus(this, webToken, new LoginSyncListener(this));
                    }
                    LightappLoginState.setToken(this, webToken);
                }
            } else {
                // A native login exists but the web token is missing or the login type is not 0,
                // so the native side is told of a login change with null.
                if (hasNativeLogin) {
                    BaiduWallet.getInstance().onLoginChange(this, null);
                } else {
                    // No native login: a web token, if present, is synced to native through
                    // TokenSyncListener and stored in LightappLoginState.
                    if (!TextUtils.isEmpty(webToken)) {
                        if(LightAppWrapper.getInstance().shouldSyncToNative()){
                            LightAppWrapper.getInstance().syncLoginStatus(this, webToken, new TokenSyncListener(this));
                        }
                        LightappLoginState.setToken(this, webToken);
                    }
                }
            }
        }
    }

}
