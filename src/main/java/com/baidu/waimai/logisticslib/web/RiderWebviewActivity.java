/*
 * Web page activity set up entirely from intent extras: URL, title, title visibility, right-button
 * text and colour, and subtitle. onCreate reads the extras and prepares the web view before
 * calling the superclass onCreate. It then styles the title bar, loads the URL and shows the
 * loading state. The right title button appears only when text was supplied, and clicking it does
 * nothing.
 */
package com.baidu.waimai.logisticslib.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.baidu.lbs.uilib.widget.DotTextView;
import com.baidu.waimai.logisticslib.LogisticsResources;

/**
 * 加载外链或H5
 */

public class RiderWebviewActivity extends BaseBridgeWebActivity {
    private static final String TAG = RiderWebviewActivity.class.getSimpleName();
    private boolean titleVisible = true;
    private String title, subtitle, url, rightButtonText;
    private String rightButtonColor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            url = extras.getString(EXTRA_URL);
            title = extras.getString(EXTRA_TITLE);
            // The title bar is shown unless the extra is explicitly false.
            titleVisible = extras.getBoolean(EXTRA_TITLE_VISIBLE, true);
            rightButtonText = extras.getString(EXTRA_RIGHT_BUTTON_TEXT);
            subtitle = extras.getString(EXTRA_SUBTITLE);
            // "#333333" is used only when the colour extra is absent or null; a malformed colour
            // string makes Color.parseColor throw in showRightButton.
            rightButtonColor = extras.getString(EXTRA_RIGHT_BUTTON_COLOR,"#333333");
        }
        // initWebView runs before super.onCreate, so whatever it sets up is in place when the
        // superclass's onCreate runs.
        initWebView(title, this, this, this, this);
        super.onCreate(savedInstanceState);
        getTitleBar().setLeftIconResource(LogisticsResources.drawable.titleBackIcon);
        getTitleBar().setLeftClickListener(new RiderFinishClickListener(this));
        getTitleBar().getRightItem().setVisibility(View.GONE);
        getTitleBar().setBackgroundResource(LogisticsResources.color.titleBarBackground);
        // A missing title shows as empty text; HTML in the title is rendered.
        getTitleBar().getTitleView().setText(Html.fromHtml(title != null ? title : ""));
        getTitleBar().setVisibility(titleVisible ? View.VISIBLE : View.GONE);

        showRightButton();

        // Without extras, url stays null and is passed to loadUrl unchanged.
        webView.loadUrl(url);
        showLoading();

        //初始化数据监听
        bridge.setJsListener(new RiderActivityCallback(this));
    }

    @Override
    public final void hideRightButton(){
        // Clearing the listener as well means a hidden button keeps no click action.
        getTitleBar().getRightItem().setVisibility(View.GONE);
        getTitleBar().clearRightClickListener();
    }

    @Override
    public final void showRightButton() {
        // Null or empty text leaves the button as onCreate left it, which is hidden.
        if (!TextUtils.isEmpty(rightButtonText)) {
            DotTextView rightButton = getTitleBar().getRightItem();
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setLabelColor(Color.parseColor(rightButtonColor));
            rightButton.showIcon();
            rightButton.showLabel();
            rightButton.setLabelText(rightButtonText);
            rightButton.setOnClickListener(new RiderNoOpClickListener(this));
        }
    }

    @Override
    protected final String getTitleText() {
        return title;
    }

    @Override
    protected final String getBizId() {
        return "bdkn";
    }

    @Override
    protected final String getUrl() {
        return url;
    }
}
