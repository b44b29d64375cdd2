/*
 * Hosts a web page in a WebView. Callers use the static show overloads, which pack URL, title,
 * POST data and right-button settings into extras that initData unpacks. initAction then sets up
 * the title bar and WebView and loads the page: by POST at once, or by GET after CookieSyncTask
 * finishes and runs LoadUrlCallback. PageWebViewClient routes every navigation itself, toggling
 * the right button for the point pages and handling tel:, back: and upload links. The chrome
 * client and the title and error listeners reach back into package-private fields such as
 * mWebView, mUrl and mCanLeftBack.
 */
package com.baidu.waimai.rider.base.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.CookieSyncTask;
import com.baidu.waimai.rider.base.ui.LogUtils;

public class WebviewActivity extends BaseTitleActivity {

    /**
     * Matched as substrings of navigated URLs. The first shows the right button and the detail one
     * hides it; the back key restores the button when mPreUrl is a detail URL.
     */
    private static final String MY_POINT_URL = "deliverygrade";
    private static final String MY_POINT_DETAIL_URL = "gradedetail";

    // header
    private boolean mShowTitle = true;

    /**
     * 网页的url
     */
    String mUrl;
    /*
        网页标题
    */
    String mTitle;
    /*
        右上角标题
     */
    String mRightTitle;
    /**
     * 网页中的请求参数
     */
    private String mPostParam;

    // 右上角按钮的请求链接
    String mRightUrl;
    /**
     * Read from a "city_id" extra. When non-empty, LoadUrlCallback appends it to mUrl as a query
     * parameter before loading.
     */
    String mCityId;

    /**
     * The page loads by POST only when this is true and mPostParam is non-empty.
     */
    private boolean mIsPost = false;

    WebView mWebView;

    /**
     * Last URL the activity loaded through its own plain-navigation branch; the back key checks it
     * for the point detail page.
     */
    private String mPreUrl;
    private WebChromeClient mWebChromeClient = new VideoWebChromeClient(this);
    /**
     * Set and cleared by VideoWebChromeClient; while true, the back key leaves fullscreen instead
     * of navigating.
     */
    boolean mIsVideoFullscreen = false; // 视频是否全屏播放

    private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Set only when a "protocal" link is followed. TitleBackClickListener then goes back in
     * history instead of finishing, and both back paths reset it.
     */
    boolean mCanLeftBack = false;

    /**
     * Every overload funnels into initIntent, filling unused options with empty strings, false for
     * POST and a visible title.
     */
    public static void show(Activity activity, String url, String title, boolean showTitle) {
        Intent it = initIntent(activity, url, title, showTitle, "", false, "","");
        activity.startActivity(it);
    }

    public static void show(Activity activity, String url) {
        Intent it = initIntent(activity, url, "", true, "", false, "","");
        activity.startActivity(it);
    }

    public static void show(Activity activity, String url, String title) {
        Intent it = initIntent(activity, url, title, true, "", false, "","");
        activity.startActivity(it);
    }

    public static void show(Activity activity, String url, String title, String rightUrl, String rightTitle) {
        Intent it = initIntent(activity, url, title, true, "", false, rightUrl, rightTitle);
        activity.startActivity(it);
    }

    public static void show(Activity activity, String url, String title, boolean showTitle, String postParam, boolean isPost) {
        Intent it = initIntent(activity, url, title, showTitle, postParam, isPost, "", "");
        activity.startActivity(it);
    }

    private static Intent initIntent(Activity activity, String url, String title, boolean showTitle, String postParam,
                                     boolean isPost, String rightUrl, String rightTitle) {
        Intent it = new Intent();

        it.setClass(activity, WebviewActivity.class);
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("title", title);
        b.putString("post_param", postParam);
        b.putString("right_url", rightUrl);
        b.putString("right_title", rightTitle);
        b.putBoolean("show_title", showTitle);
        b.putBoolean("post", isPost);
        it.putExtras(b);

        return it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_webview);

        // mWebView must be assigned before initAction, which configures and loads it.
        mWebView = (WebView) $(R.id.webview);

        initData();

        initAction();

    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected String getLogTag() {
        return "WebviewActivity";
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle b = intent.getExtras();
            mUrl = b.getString("url");
            mTitle = b.getString("title");
            mPostParam = b.getString("post_param");
            // Missing booleans default to showing the title and loading by GET.
            mShowTitle = b.getBoolean("show_title", true);
            mIsPost = b.getBoolean("post", false);
            mRightTitle = b.getString("right_title");
            mRightUrl = b.getString("right_url");
            mCityId = b.getString("city_id");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initAction() {
        // 设置header
        getTitleView().setLeftIconResource(R.drawable.ic_title_back);
        getTitleView().setLeftClickListener(new TitleBackClickListener(this));
        // The right button starts hidden; showRightButton reveals it only when mRightTitle is
        // non-empty.
        AppUtils.hide(getTitleView().getRightButton());
        getTitleView().setRightTitleColor(AppUtils.getColor2(R.color.default_title_right));
        if (!TextUtils.isEmpty(mTitle)) {
            getTitleView().getTitleText().setText(Html.fromHtml(mTitle));
        }

        if (!mShowTitle) {
            AppUtils.hide(getTitleView());
        }

        showRightButton();

        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        // Runs only on API levels 11 to 16, removing three JavaScript interfaces by name before
        // any page loads.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            removeJavascriptLeak();
        }

        // 设置webview
        mWebView.setWebViewClient(new PageWebViewClient());
        mWebView.setWebChromeClient(mWebChromeClient);
        // POST sends mPostParam's bytes in the platform default charset right away. Otherwise
        // nothing loads until CookieSyncTask calls back through LoadUrlCallback.
        if (mIsPost && !AppUtils.isEmptyText(mPostParam)) {
            mWebView.postUrl(mUrl, mPostParam.getBytes());
            showLoadingDialog();
        } else {
            // 任务完成后再加载网页
            new CookieSyncTask(this, mUrl, new LoadUrlCallback(this)).execute();
        }
        // Set before any load completes; on the GET path, mUrl may later gain the city_id query in
        // LoadUrlCallback.
        mPreUrl = mUrl;
    }

    private void hideRightButton() {
        AppUtils.hide(getTitleView().getRightButton());
        getTitleView().setRightClickListener(null);
    }

    /**
     * Does nothing when mRightTitle is empty, so a page opened without a right title never shows
     * the button, even on point URLs.
     */
    private void showRightButton() {
        if (!AppUtils.isEmptyText(mRightTitle)) {
            AppUtils.show(getTitleView().getRightButton());
            getTitleView().setRightText(mRightTitle);
            getTitleView().setRightTitleColor(AppUtils.getColor2(R.color.title_right_text));
            // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the label is 14sp.
            getTitleView().getRightButton().getTitleView().setTextSize(1, 14f);
            getTitleView().setRightClickListener(new RightButtonClickListener(this));
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void removeJavascriptLeak() {
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Back key order: leave fullscreen video first, then step back in WebView history, and only
     * then fall through to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsVideoFullscreen) {
                mWebChromeClient.onHideCustomView();
                return true;
            } else if (mWebView.canGoBack()) {
                mCanLeftBack = false;
                mWebView.goBack();
                // Going back does not update mPreUrl, so after a navigation into a detail page
                // this restores the right button.
                if (!AppUtils.isEmptyText(mPreUrl) && mPreUrl.contains(MY_POINT_DETAIL_URL)) {
                    showRightButton();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onResume() {
        super.onResume();
        try {
            mWebView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // mWebView.onPause runs only on API 11 and up. Any fullscreen video is closed here, so the
        // WebView is back in its parent while paused.
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                mWebView.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            mWebChromeClient.onHideCustomView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden, stopped and emptied before destroy; destroy is wrapped so an
        // exception there cannot escape onDestroy.
        super.onDestroy();
        dismissLoadingDialog();
        AppUtils.hide(mWebView);
        mWebView.stopLoading();
        mWebView.removeAllViews();
        try {
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Webview页面管理
     */
    final class PageWebViewClient extends WebViewClient {

        // 供外部监听器访问所属的Activity
        final WebviewActivity activity = WebviewActivity.this;

        /**
         * A load error shows the base error view and sets its click to reload failingUrl through
         * ErrorRetryClickListener.
         */
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showErrorView();
            setErrorViewClick(new ErrorRetryClickListener(this, failingUrl));
        }

        /**
         * Always returns true, so the WebView never navigates on its own. Each branch below loads,
         * opens, dials or finishes explicitly, and an empty URL is dropped.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.log(getLogTag(), "kpi url=" + url);
            if (!AppUtils.isEmptyText(url)) {
                // The point check comes before the detail check, so a URL containing both shows
                // the button.
                if (url.contains(MY_POINT_URL)) {
                    showRightButton();
                } else if (url.contains(MY_POINT_DETAIL_URL)) {
                    hideRightButton();
                }
                //上传图片的特殊处理方式
                if (url.contains("upload_img_form_h5")) {
                    // Upload-image links go to the system through ACTION_VIEW instead of loading
                    // here, and mPreUrl stays unchanged.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));//交给系统打开上传图片页面
                    startActivity(intent);
                }else if (url.contains("protocal")) {
                    mCanLeftBack = true;
                    view.loadUrl(url);
                } else if (url.startsWith("tel:")) {
                    // replace strips every "tel:" occurrence, and the rest is passed to
                    // AppUtils.dial.
                    AppUtils.dial(WebviewActivity.this, url.replace("tel:", ""));// 处理电话接口
                } else if (url.startsWith("back:")) {
                    doFinish();
                } else {
                    // Only this plain branch updates mPreUrl; "protocal" links load without
                    // changing it.
                    view.loadUrl(url);
                    mPreUrl = url;
                }
            }
            return true;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoadingDialog();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoadingDialog();
        }

        /**
         * Dismissing on every resource request means the loading dialog can close before
         * onPageFinished.
         */
        @Override
        public final void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            dismissLoadingDialog();
        }

    }
}
