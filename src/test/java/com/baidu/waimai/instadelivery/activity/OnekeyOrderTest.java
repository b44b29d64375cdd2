package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.store.UserInfoStore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OnekeyOrderTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** My centre's one-key settings: the switch, the sender shop, a platform login page whose bridge actions reach their handlers. */
    @Test
    public void switchShopAndBridge() throws Exception {
        // Calls addshop on the stub for the merchant's shop. The shop chooser below is then
        // expected to list exactly one row.
        StubSetting.stubGet(stub, "/app/addshop?name=" + OrdersStub.enc("西单小店") + "&phone=13800000000&city_id=131&address="
                + OrdersStub.enc("西单商场") + "&shop_latitude=39.91&shop_longitude=116.374");
        final OnekeyOrderSetActivity set = Robolectric.buildActivity(OnekeyOrderSetActivity.class).setup().get();
        // The bind rows appear after loading. The test waits on the last one and then checks all
        // three.
        StubSetting.waitFor(() -> set.mLlBindEle.getVisibility() == View.VISIBLE);
        for (View row : new View[]{set.mLlBindBaidu, set.mLlBindMeituan, set.mLlBindEle}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        set.mSwitchOnekey.setChecked(true);
        // Turning the switch on is expected to write the flag straight into UserInfoStore.
        assertTrue(UserInfoStore.getInstance().isOnekeyOrderEnabled());

        OrdersStub.tap(set.mLlAddress);
        ShadowActivity.IntentForResult pick = shadowOf(set).getNextStartedActivityForResult();
        final ChooseShopActivity choose = Robolectric.buildActivity(ChooseShopActivity.class, pick.intent).setup().get();
        StubSetting.waitFor(() -> choose.mListView.getDataCount() == 1);
        ListView rows = choose.mListView.getListView().getRefreshableView();
        // Position getHeaderViewsCount() is the first data row; with one header view, that is
        // position 1.
        OrdersStub.tap(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows));
        // Hands the chooser's result to the settings page under the original request, which is how
        // the page learns the picked shop.
        shadowOf(set).receiveResult(pick.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // The sender text is the shop name and its phone joined by a single space.
        assertEquals("西单小店 13800000000", set.mTvSendName.getText().toString());

        OrdersStub.tap(set.mLlBindEle);
        ShadowActivity.IntentForResult login = shadowOf(set).getNextStartedActivityForResult();
        assertTrue(login.intent.getStringExtra(InstaWebviewActivity.EXTRA_URL).endsWith("fastlogin.html?source=eleme"));
        InstaWebviewActivity web = Robolectric.buildActivity(InstaWebviewActivity.class, login.intent).setup().get();
        // A native action with pageName orderList should start OrderListActivity.
        bridge(web, "wmins://native?pageName=orderList");
        assertEquals(OrderListActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        bridge(web, "wmins://native?pageName=easyReleaseOrderSettings&pageData="
                + OrdersStub.enc("{\"action\":\"loginout\",\"platform\":\"baidu\"}"));
        // The loginout action from pageData is expected to reach the started activity as its
        // "action" extra.
        assertEquals("loginout", shadowOf(web).getNextStartedActivity().getStringExtra("action"));
        // Asks the bridge to GET the stub's shop list with callback id 7. The answer is expected
        // back as a URL loaded into the WebView that contains that id.
        bridge(web, "wmins://websdk?action=sendRequest&callback=7&params=" + OrdersStub.enc(
                "{\"url\":\"http://localhost:" + stub.port() + "/app/getshoplist\",\"type\":\"GET\"}"));
        // String.valueOf turns a null last URL into "null", so polling does not throw before the
        // first load.
        StubSetting.waitFor(() -> String.valueOf(shadowOf(webView(web)).getLastLoadedUrl()).contains("7"));
        assertTrue(shadowOf(webView(web)).getLastLoadedUrl().contains("7"));
        // the platform's page signs in and hands the name back through closePage (as its script calls the bridge)
        String page = login.intent.getStringExtra(InstaWebviewActivity.EXTRA_URL);
        // Fetches the login page path from "/static/" on, with a username and password added, and
        // gets back the signed-in page.
        String signedIn = StubSetting.stubGet(stub, page.substring(page.indexOf("/static/")) + "&username=eleshop&password=pw1");
        // The non-greedy group captures the object up to the first "})" after "websdk('closePage',
        // ". For example, websdk('closePage', {"name":"a"}) gives {"name":"a"}.
        Matcher close = Pattern.compile("websdk\\('closePage', (\\{.*?\\})\\)").matcher(signedIn);
        // The failure message is the whole page, so a missing call can be read from the output.
        assertTrue(signedIn, close.find());
        bridge(web, "wmins://websdk?action=closePage&callback=8&params=" + OrdersStub.enc(close.group(1)));
        assertTrue(web.isFinishing());
        // The login page's result is passed back, and the settings page should show the signed-in
        // name, "eleshop".
        shadowOf(set).receiveResult(login.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertEquals("eleshop", set.mTvEle.getText().toString());

        // a page given a right button's text but no colour opens with the button in the default colour
        Intent withButton = new Intent(login.intent).putExtra(InstaWebviewActivity.EXTRA_RIGHT_BUTTON_TEXT, "订单");
        InstaWebviewActivity order = Robolectric.buildActivity(InstaWebviewActivity.class, withButton).setup().get();
        assertEquals(View.VISIBLE, order.getTitleBar().getRightItem().getVisibility());
        bridge(order, "wmins://native?pageName=releaseOrder&pageData="
                + OrdersStub.enc("{\"user_phone\":\"13900000001\"}"));
        // The releaseOrder action is expected to finish the page, so the test polls isFinishing.
        StubSetting.waitFor(order::isFinishing);
        assertTrue(order.isFinishing());
    }

    /**
     * Calls the WebView client's shouldOverrideUrlLoading directly with the URL, as a link load
     * would.
     */
    private static void bridge(InstaWebviewActivity web, String url) {
        WebView view = webView(web);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree has none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private static WebView webView(InstaWebviewActivity web) {
        // The search starts from the window's decor view, so a WebView nested anywhere in the
        // layout is found.
        return webView(web.getWindow().getDecorView());
    }
}
