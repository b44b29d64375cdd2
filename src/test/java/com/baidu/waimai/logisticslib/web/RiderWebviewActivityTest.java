package com.baidu.waimai.logisticslib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.waimai.logisticslib.LogisticsResources;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RiderWebviewActivityTest {

    private static String websdk(String action, String params, String callback) {
        return "bdkn://websdk?action=" + action + "&params=" + Uri.encode(params) + "&callback=" + callback;
    }

    @Test
    public void pageBridgeCallsReachWebBridgeAndAreAnswered() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiderWebviewActivity.class)
                .putExtra(BaseBridgeWebActivity.EXTRA_URL, "http://localhost/page.html")
                .putExtra(BaseBridgeWebActivity.EXTRA_TITLE, "Page");
        RiderWebviewActivity activity = Robolectric.buildActivity(RiderWebviewActivity.class, intent).setup().get();
        WebView webView = activity.webView;
        // setup has already loaded the EXTRA_URL page, so it stays the last loaded URL until the
        // client loads something else.
        assertEquals("http://localhost/page.html", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A websdk call is taken from the page and answered through WMAppBridge.notify.
        assertTrue(client.shouldOverrideUrlLoading(webView, websdk("getNetworkInfo", "{}", "cb1")));
        String js = shadowOf(webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:window.WMAppBridge.notify('cb1','"));
        // The answer is the second quoted argument. It starts three characters after the "','"
        // separator and ends before the final "')". It is Base64 text that decodes to UTF-8 JSON.
        String b64 = js.substring(js.indexOf("','") + 3, js.lastIndexOf("')"));
        JSONObject answer = new JSONObject(new String(Base64.decode(b64, Base64.DEFAULT), "UTF-8"));
        assertEquals(1, answer.getInt("status"));
        assertTrue(answer.getJSONObject("result").has("network"));

        // A page observer added under a name gets the data another call notifies under it.
        client.shouldOverrideUrlLoading(webView, websdk("addPageObserver", "{\"name\":\"orders\"}", "cb2"));
        client.shouldOverrideUrlLoading(webView,
                websdk("notifyPageObserver", "{\"name\":\"orders\",\"observerData\":\"changed\"}", "cb3"));
        // The observer is answered under its own callback cb2, not the notifier's cb3. It gets the
        // raw observerData rather than Base64 JSON.
        assertEquals("javascript:window.WMAppBridge.notifyWithoutParse('cb2','changed')",
                shadowOf(webView).getLastLoadedUrl());

        // Other links are loaded by the page itself.
        assertTrue(!client.shouldOverrideUrlLoading(webView, "http://localhost/next.html")
                || "http://localhost/next.html".equals(shadowOf(webView).getLastLoadedUrl()));
    }

    /** A link loads as the page wrote it, escapes kept; the page's back call leaves the screen. */
    @Test
    public void linksLoadAsWrittenAndBackLeaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiderWebviewActivity.class)
                .putExtra(BaseBridgeWebActivity.EXTRA_URL, "http://localhost/page.html");
        RiderWebviewActivity activity = Robolectric.buildActivity(RiderWebviewActivity.class, intent).setup().get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // The %26 must stay encoded, because decoding it would split the query into q=a and a
        // separate b parameter.
        client.shouldOverrideUrlLoading(activity.webView, "http://localhost/search.html?q=a%26b");
        assertEquals("http://localhost/search.html?q=a%26b", shadowOf(activity.webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(activity.webView, websdk("back", "{}", "cb"));
        // The back action must finish the activity itself.
        assertTrue(activity.isFinishing());
    }

    /** The page's page-refresh calls turn pull-to-refresh off and on and end its indicator. */
    @Test
    public void pageRefreshCallsDriveThePullToRefresh() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiderWebviewActivity.class)
                .putExtra(BaseBridgeWebActivity.EXTRA_URL, "http://localhost/page.html");
        RiderWebviewActivity activity = Robolectric.buildActivity(RiderWebviewActivity.class, intent).setup().get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Removing page refresh disables the pull-to-refresh layout without showing the error
        // view. Adding it back re-enables the layout.
        client.shouldOverrideUrlLoading(activity.webView, websdk("removePageRefresh", "{}", "cb"));
        assertFalse(activity.refreshLayout.isEnabled());
        assertEquals(View.GONE, activity.findViewById(LogisticsResources.id.bridge_web_error).getVisibility());
        client.shouldOverrideUrlLoading(activity.webView, websdk("addPageRefresh", "{}", "cb"));
        assertTrue(activity.refreshLayout.isEnabled());
        activity.refreshLayout.setRefreshing(true);
        // hidePageRefresh must stop an indicator that is already spinning, so refreshing is
        // switched on by hand first.
        client.shouldOverrideUrlLoading(activity.webView, websdk("hidePageRefresh", "{}", "cb"));
        assertFalse(activity.refreshLayout.isRefreshing());
    }

    /** The page's webview call opens the web screen on the page it names, not on the call itself. */
    @Test
    public void webviewBridgeCallOpensTheNamedPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiderWebviewActivity.class)
                .putExtra(BaseBridgeWebActivity.EXTRA_URL, "http://localhost/page.html")
                .putExtra(BaseBridgeWebActivity.EXTRA_TITLE, "Page");
        RiderWebviewActivity activity = Robolectric.buildActivity(RiderWebviewActivity.class, intent).setup().get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        for (String page : new String[]{"http://localhost/help.html", "http://localhost/rules.html?city=131"}) {
            // The page URL is encoded into the url parameter, and the started intent must carry it
            // decoded. This keeps the second page's ?city=131 query intact.
            client.shouldOverrideUrlLoading(activity.webView, "bdkn://native?pageName=webview&url=" + Uri.encode(page));
            // Each pass removes the intent it reads, so the second pass sees only its own start.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(RiderWebviewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(page, opened.getStringExtra(BaseBridgeWebActivity.EXTRA_URL));
        }
    }
}
