/*
 * Checks WebviewActivity. show starts it from a host activity, and the page loads the given URL
 * and shows the given title. A second test passes a back: URL to the page's WebViewClient and
 * expects the page to finish. setUp points the app at the stub through StubSetting's broadcast, so
 * the H5 host the first test builds its URL from is the stub's address.
 */
package com.baidu.waimai.rider.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = StubServer.start(0);
        StubSetting.pointAt(BaiduRiderApplication.getInstance(), stub);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void showsTheH5PageWithItsTitle() throws Exception {
        // The URL is built from the app's configured H5 host, so the last assertion proves the
        // broadcast setting reached getH5HostUrl.
        final String url = BaiduRiderApplication.getInstance().getNetInterface().getH5HostUrl() + "/h5/pricelist";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebviewActivity.show(host, url, "价格表");
        // show only starts the activity, so the Intent is taken from the host's shadow and a
        // WebviewActivity is built from it, carrying the extras show wrote.
        Intent started = shadowOf(host).getNextStartedActivity();
        final WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        final WebView webView = (WebView) page.findViewById(R.id.webview);

        // waitFor idles the main looper until a URL has loaded and gives up silently, so the
        // assertions below are what fail if nothing loads.
        StubSetting.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);

        assertEquals("价格表", page.getTitleView().getTitleText().getText().toString());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(url.startsWith("http://localhost:" + stub.port()));
    }

    @Test
    public void backLinkClosesThePage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebviewActivity.show(host, "http://localhost/h5/help", "帮助");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        final WebView webView = (WebView) page.findViewById(R.id.webview);
        StubSetting.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);

        // Calls the client directly, as if the page had followed a back: link; the return value is
        // ignored and only the finishing state is checked.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "back:");

        assertTrue(page.isFinishing());
    }
}
