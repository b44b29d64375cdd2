/*
 * Chrome client for WebviewActivity. It takes the page title unless the caller supplied one, and
 * handles fullscreen video by swapping the WebView out of its parent for the player view and back
 * again. customView and customViewCallback hold the view currently shown. onHideCustomView
 * restores the WebView and clears both; the activity also calls it from the back key and from
 * onPause, so its null checks let it run with nothing shown. The back key reads the
 * mIsVideoFullscreen flag set here.
 */
package com.baidu.waimai.rider.base.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class VideoWebChromeClient extends WebChromeClient {
    final WebviewActivity activity;

    VideoWebChromeClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Page titles go through Html.fromHtml; a non-empty mTitle from the caller always wins
        // over the page's own title.
        if (AppUtils.isEmptyText(activity.mTitle)) {
            activity.getTitleView().getTitleText().setText(Html.fromHtml(title));
        } else {
            activity.getTitleView().getTitleText().setText(activity.mTitle);
        }
    }

    // 处理全屏视频播放
    private android.view.View customView;
    private android.webkit.WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public final View getVideoLoadingProgressView() {
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        activity.mIsVideoFullscreen = true;
        // if a custom view is already showing, release the new request's callback instead of showing the new one
        if (customViewCallback != null) {
            try {
                // Telling the second caller its view is hidden lets the page release it while the
                // first view stays on screen.
                callback.onCustomViewHidden();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            try {
                // The WebView is detached and the video view added to the same parent. If this
                // throws, the view and callback are still recorded.
                ViewGroup parent = (ViewGroup) activity.mWebView.getParent();
                parent.removeView(activity.mWebView);
                parent.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            customView = view;
            customViewCallback = callback;
        }
    }

    @Override
    public final void onHideCustomView() {
        activity.mIsVideoFullscreen = false;
        if (customViewCallback != null) {
            try {
                customViewCallback.onCustomViewHidden();
            } catch (Exception e) {
                e.printStackTrace();
            }
            customViewCallback = null;
        }

        if (customView != null) {
            // Hide the custom view.
            // Remove the custom view from its container.
            try {
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                // addView without an index appends the WebView as the parent's last child, not at
                // its former position.
                parent.addView(activity.mWebView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        customView = null;
    }

}
