/*
 * Builds the web screen from activity_bridge_web and wires the WebView to a JsBridge whose scheme
 * comes from getBizId(), with WebSdkCallback receiving its messages, and to a WebBridge shared
 * with OverrideUrlClient; FullscreenChromeClient gets the title and title listener. It then serves
 * the page's requests through its interfaces: title text and colour, fullscreen, loading and error
 * states, pull-to-refresh, a sub-page result and a camera photo. A photo is compressed into the
 * cache directory before ImageCompressTask starts on a new thread; encodeFile turns such a file
 * into Base64.
 */
package com.baidu.waimai.logisticslib.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.uilib.widget.TitleView;
import com.baidu.waimai.logisticslib.LogisticsResources;
import com.baidu.waimai.logisticslib.util.ImageCompressor;
import com.baidu.waimai.logisticslib.view.loadingview.LoadingLayoutView;
import com.baidu.waimai.logisticslib.web.model.WebTitleModel;
import com.baidu.waimai.webview.JsBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An H5 page with the JS bridge: a title bar over a pull-to-refresh WebView. Bridge messages
 * (URLs starting with getBizId() + "://") go to WebBridge.dispatchBridgeUrl; other links go to
 * WebBridge.shouldOverrideUrl. A subclass calls initWebView before super.onCreate and loads its
 * page after it.
 */
public abstract class BaseBridgeWebActivity extends Activity implements WebActivityView,
        TitleVisibilityListener, CallbackRegistrar, ListenerRegistrar {
    static final String TAG = "BaseBridgeWebActivity";

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TITLE_VISIBLE = "title_visible";
    public static final String EXTRA_SUBTITLE = "subtitle";
    public static final String EXTRA_RIGHT_BUTTON_TEXT = "right_button_text";
    public static final String EXTRA_RIGHT_BUTTON_COLOR = "right_button_color";
    public static final String EXTRA_UI_CONFIG = "ui_config";
    public static final String EXTRA_ENTER_ANIM = "enter_anim";
    public static final String EXTRA_FROM_BRIDGE = "from_bridge";

    /** WebBridge's changePageForResult starts its page with this request code. */
    private static final int REQUEST_PAGE = 100;
    /**
     * Camera request code from handleIntent; onActivityResult tells it apart from REQUEST_PAGE.
     */
    private static final int REQUEST_PHOTO = 101;
    private static final String SCRIPT_ASSET = "wmappbridge.js";

    protected WebView webView;
    SwipeRefreshLayout refreshLayout;
    protected WebBridge bridge;
    public JsBridge jsBridge;
    /**
     * This and the two registrars below come from initWebView; webActivityViewModel is handed to
     * OverrideUrlClient in onCreate.
     */
    WebActivityView webActivityViewModel;
    CallbackRegistrar callbackRegistrar;
    ListenerRegistrar listenerRegistrar;
    /**
     * Cache file the latest camera photo was compressed into, assigned just before
     * ImageCompressTask is started with this activity.
     */
    File imageFile;
    /**
     * Only one callback is held, so each setCallback replaces the previous one; a REQUEST_PAGE
     * result goes to whichever is set at that time.
     */
    StringCallback stringCallback;
    EventListener eventListener;
    private TitleVisibilityListener titleListener;
    private String defaultTitle;
    private TitleView titleBar;
    private TextView errorView;
    private LoadingLayoutView loadingView;

    protected abstract String getTitleText();

    /** The bridge scheme of this page's business, e.g. "bdkn" for bdkn://websdk?... */
    protected abstract String getBizId();

    protected abstract String getUrl();

    /**
     * Must run before this class's onCreate: onCreate reads these fields once to build the WebView
     * clients, so values set afterwards reach none of them.
     */
    protected final void initWebView(String title, WebActivityView view, TitleVisibilityListener titleListener,
                                     CallbackRegistrar callbackRegistrar, ListenerRegistrar listenerRegistrar) {
        this.defaultTitle = title;
        this.webActivityViewModel = view;
        this.titleListener = titleListener;
        this.callbackRegistrar = callbackRegistrar;
        this.listenerRegistrar = listenerRegistrar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LogisticsResources.layout.activity_bridge_web);
        titleBar = (TitleView) findViewById(LogisticsResources.id.bridge_web_title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(LogisticsResources.id.bridge_web_refresh);
        webView = (WebView) findViewById(LogisticsResources.id.bridge_web_view);
        errorView = (TextView) findViewById(LogisticsResources.id.bridge_web_error);
        // A tap on the error view retries by reloading the current page.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadPage();
            }
        });
        // The loading view is built in code and laid over the whole content frame, hidden until
        // showLoading.
        loadingView = new LoadingLayoutView(this);
        loadingView.setVisibility(View.GONE);
        ((FrameLayout) findViewById(LogisticsResources.id.bridge_web_content)).addView(loadingView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        jsBridge = JsBridge.create(this, webView);
        jsBridge.getConfig().setScheme(getBizId() + "://").setScriptAsset(SCRIPT_ASSET);
        jsBridge.setMessageListener(new WebSdkCallback(this));
        // The same WebBridge goes to OverrideUrlClient below and is stopped in onDestroy.
        bridge = new WebBridge();

        OverrideUrlClient client = new OverrideUrlClient(jsBridge, bridge);
        client.attach(this, webActivityViewModel);
        webView.setWebViewClient(client);
        FullscreenChromeClient chromeClient = new FullscreenChromeClient(jsBridge);
        chromeClient.init(this, webView, defaultTitle, titleListener);
        webView.setWebChromeClient(chromeClient);
    }

    @Override
    protected void onDestroy() {
        // Stops the bridge's polling before teardown; the null check covers an onCreate that ended
        // before bridge was created.
        if (bridge != null) {
            bridge.stopPolling();
        }
        super.onDestroy();
    }

    public final TitleView getTitleBar() {
        return titleBar;
    }

    @Override
    public void setTitleBar(WebTitleModel titleModel, View.OnClickListener titleClickListener,
                            View.OnClickListener rightClickListener) {
        // A null model or an empty title leaves the current title and colour; a colour string
        // parseColor rejects, such as "12345", is logged and the old colour is kept.
        if (titleModel != null && !TextUtils.isEmpty(titleModel.getTitle())) {
            titleBar.getTitleView().setText(titleModel.getTitle());
            if (!TextUtils.isEmpty(titleModel.getTitleColor())) {
                try {
                    titleBar.getTitleView().setTextColor(Color.parseColor(titleModel.getTitleColor()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both listeners are set even when the model is null, so passing null removes earlier
        // ones.
        titleBar.getTitleView().setOnClickListener(titleClickListener);
        titleBar.getRightItem().setOnClickListener(rightClickListener);
    }

    @Override
    public void setTitleText(String title) {
        titleBar.getTitleView().setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleBar is null until onCreate has found it; before that only the activity's own title
        // changes.
        if (titleBar != null) {
            titleBar.getTitleView().setText(title);
        }
    }

    @Override
    public void setFullscreen(boolean full) {
        // Fullscreen hides the title bar together with setting the window's fullscreen flag;
        // leaving it restores both.
        titleBar.setVisibility(full ? View.GONE : View.VISIBLE);
        if (full) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void showLoading() {
        // Loading and error views exclude each other: showing one hides the other, and showError
        // goes through hideLoading.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimations();
    }

    @Override
    public void hideLoading() {
        loadingView.stopAnimations();
        loadingView.setVisibility(View.GONE);
        // Also ends a pull-to-refresh, so a load started by pulling stops its spinner here.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showError() {
        hideLoading();
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void reloadPage() {
        errorView.setVisibility(View.GONE);
        webView.reload();
    }

    /** The page's addPageRefresh and removePageRefresh calls turn pull-to-refresh on and off. */
    @Override
    public void setPageRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    /** The page's hidePageRefresh call ends the refresh indicator. */
    @Override
    public void hidePageRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * The page asked to upload a photo: the camera takes one and its image is compressed and
     * handed to the page's callback.
     */
    @Override
    public void handleIntent(Intent intent) {
        try {
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the
            // "data" extra, which onActivityResult uses; with no camera app the exception is
            // logged and nothing else happens.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCallback(StringCallback callback) {
        this.stringCallback = callback;
    }

    @Override
    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled page or camera, or a null result intent, ends here, so no callback runs.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A REQUEST_PAGE result with no callback set is dropped, since the photo branch needs
        // REQUEST_PHOTO.
        if (requestCode == REQUEST_PAGE && stringCallback != null) {
            stringCallback.onResult(data.getStringExtra("page"));
        } else if (requestCode == REQUEST_PHOTO && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            // The millisecond timestamp in the name gives each capture its own file,
            // webviewPhoto<millis>.jpg.
            imageFile = new File(getCacheDir(), "webviewPhoto" + System.currentTimeMillis() + ".jpg");
            // Compression runs on the main thread; only the follow-up work in ImageCompressTask
            // moves to a new thread.
            ImageCompressor.compressAndSave((Bitmap) data.getExtras().get("data"), imageFile, 100);
            new Thread(new ImageCompressTask(this)).start();
        }
    }

    /**
     * The file's bytes as Base64, or "" when it cannot be read.
     */
    static String encodeFile(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file's current length; reading stops when it is full or
            // at end of file, and only the bytes read are encoded, e.g. a 10-byte file that ends
            // after 6 yields the Base64 of 6 bytes.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // NO_WRAP keeps the result free of line breaks.
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, an IOException, so it also yields an
            // empty string.
            e.printStackTrace();
            return "";
        } finally {
            // The stream is closed on every path; a failing close is only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
