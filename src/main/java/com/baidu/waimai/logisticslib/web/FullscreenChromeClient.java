/*
 * Chrome client that, once init has supplied an activity, a web view and a listener, sends page
 * titles to the listener and swaps the web view for a full-screen custom view and back. Until init
 * runs, isReady is false: title and video-progress requests fall through to the ConsoleClient
 * behaviour, and show and hide requests do nothing. onShowCustomView puts the custom view in the
 * web view's parent and records the view and its callback. onHideCustomView releases that
 * callback, puts the web view back where the custom view sits and clears both fields.
 */
package com.baidu.waimai.logisticslib.web;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.waimai.webview.ConsoleClient;
import com.baidu.waimai.webview.JsBridge;

public final class FullscreenChromeClient extends ConsoleClient {
    private Activity activity;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private WebView webView;
    private String defaultTitle;
    private TitleVisibilityListener listener;

    public FullscreenChromeClient(JsBridge bridge) {
        super(bridge);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (isReady()) {
            // A null or empty title falls back to defaultTitle, which may itself be null; a
            // non-empty title is parsed as HTML, so its entities and tags render as styled text.
            if (!TextUtils.isEmpty(title)) {
                listener.setTitle(Html.fromHtml(title));
            } else {
                listener.setTitle(defaultTitle);
            }
        }
    }

    /**
     * 视频加载时用自定义的空白视图代替默认的加载框
     *
     * @return view
     */
    @Override
    public final View getVideoLoadingProgressView() {

        return isReady() ? getWhitePlaceHolder() : super.getVideoLoadingProgressView();

    }

    /**
     * Builds a new empty FrameLayout that fills its parent on every call; nothing is cached.
     */
    private View getWhitePlaceHolder() {
        FrameLayout placeHolder = new FrameLayout(activity);
        placeHolder.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return placeHolder;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // If a custom view is already showing, the new request's callback is released at once;
        // the showing view and its callback stay.
        if (isReady()) {
            // The listener hears about full-screen before any swap, even when this request is
            // turned away because another view is already showing.
            listener.setFullscreen(true);
            if (customViewCallback != null) {
                try {
                    callback.onCustomViewHidden();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // If the web view has no parent, removeView throws; the exception is logged,
                    // but the view and callback below are still recorded.
                    ViewGroup parent = (ViewGroup) webView.getParent();
                    parent.removeView(webView);
                    parent.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                customView = view;
                customViewCallback = callback;
            }

        }
    }

    @Override
    public final void onHideCustomView() {
        if (isReady()) {
            listener.setFullscreen(false);
            // The callback is released once and then nulled, so a second hide does not call it
            // again.
            if (customViewCallback != null) {
                try {
                    customViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                customViewCallback = null;
            }
            // The web view goes back into whatever parent now holds the custom view; customView is
            // cleared even if that restore throws.
            if (customView != null) {
                try {
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(webView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            customView = null;
        }
    }

    private boolean isReady() {
        // All three fields are set only by init, so a client that never got init stays inert.
        return activity != null && webView != null && listener != null;
    }

    /**
     * 初始化,将html视频播放逻辑如：全屏 退出全屏 等回调交由我们自己处理
     *
     * @param activity     本类对应的宿主webActivity
     * @param webView      webView
     * @param defaultTitle 默认title
     * @param listener     title需要改变
     */
    public final void init(Activity activity, WebView webView, String defaultTitle, TitleVisibilityListener listener) {
        this.activity = activity;
        this.webView = webView;
        this.defaultTitle = defaultTitle;
        this.listener = listener;
    }
}
