/*
 * Opens a screen whose title and WebView URL come from the two extras that show puts on the
 * launching intent.
 */
package com.baidu.waimai.pass.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.baidu.waimai.pass.ui.R;

/**
 * 协议网页：标题 + 网页
 */
public class PassWebviewActivity extends Activity {

    public static void show(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, PassWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wmpass_activity_webview);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webview);
        String url = getIntent().getStringExtra("url");
        // A missing url extra leaves the WebView blank instead of calling loadUrl with null, while
        // a null title is still passed to setTitle.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
