/*
 * Tests the two address search pages that home's pickup and receiver cards open, and the city
 * panel on the receiver page. Setup and teardown reuse HomeMapTest's shop fixture, so home is
 * located at the shop and the screens opened through HomeMapTest.open are destroyed after each
 * test. searchAndPickFirstPlace is the shared path: type a word, let the pause pass, wait for the
 * suggestions, pick row 1, then save. Each test then checks that the page is finishing and that
 * home's card shows the place the stub returns for that word.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** Choosing where the parcel is picked up and where it goes, from home's cards. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = HomeMapTest.startAtShop();
    }

    @After
    public void tearDown() {
        // Uses HomeMapTest's cleanup rather than stub.stop alone, because it also closes the
        // opened screens and clears the mock location.
        HomeMapTest.stopAtShop(stub);
    }

    /** Types a word into the search page's address box and taps the first map suggestion. */
    static void searchAndPickFirstPlace(final android.app.Activity page, String word) throws Exception {
        ((EditText) page.findViewById(R.id.et_address)).setText(word);
        // the search waits for typing to pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The suggestion list is filled asynchronously from the stub's answer.
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recylerview_address);
        // More than one child is needed, because row 0 is only the header. Waiting for any child
        // at all could return before a place arrives.
        StubSetting.waitFor(() -> list.getChildCount() > 1);
        // row 0 heads the map suggestions, row 1 is the first place
        list.getChildAt(1).performClick();
        // Saving after the pick is what the tests expect to finish the page and hand the place
        // back to home.
        page.findViewById(R.id.bt_save).performClick();
    }

    @Test
    public void receiverChosenOnTheSearchPageComesBackToHome() throws Exception {
        HomeActivity home = HomeMapTest.openHome();
        home.mLlReceiverCard.performClick();
        // The intent home started is reused to build the page, so the page gets the same extras
        // home sent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchSugReceiveActivity.class.getName(), intent.getComponent().getClassName());
        // Built through HomeMapTest.open, so it is recorded and destroyed in teardown.
        SearchSugReceiveActivity page = HomeMapTest.open(SearchSugReceiveActivity.class, intent);

        searchAndPickFirstPlace(page, "国贸");

        assertTrue(page.isFinishing());
        // "131" matches the city code of the mock location set in startAtShop.
        assertEquals("国贸商城", home.mTvEndAddress.getText().toString());
        assertEquals("131", home.endShop.getCity_id());
    }

    @Test
    public void cityPanelChangesTheSearchCity() throws Exception {
        // Opened with no intent, on its own, without home.
        SearchSugReceiveActivity page = HomeMapTest.open(SearchSugReceiveActivity.class, null);
        page.mRlCityArea.performClick();
        final RecyclerView cities = (RecyclerView) page.mSelectCityView.findViewById(R.id.recylerview_address);
        // More than three rows guarantees that index 3, the first open city, exists.
        StubSetting.waitFor(() -> cities.getChildCount() > 3);
        // rows: header, current city, header, then the open cities (sorted by pinyin)
        TextView city = (TextView) cities.getChildAt(3).findViewById(R.id.tvAddr);
        // The name is read before the click, so the assertion compares against the row that was
        // tapped, not against a fixed city.
        String name = city.getText().toString();
        cities.getChildAt(3).performClick();
        // Runs any work the click posted before the city label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, page.mTvCity.getText().toString());
    }

    @Test
    public void pickupChosenOnTheSearchPageComesBackToHome() throws Exception {
        HomeActivity home = HomeMapTest.openHome();
        home.mRlStartPosition.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchSugDeliveryActivity.class.getName(), intent.getComponent().getClassName());
        SearchSugDeliveryActivity page = HomeMapTest.open(SearchSugDeliveryActivity.class, intent);

        searchAndPickFirstPlace(page, "中关村");

        assertTrue(page.isFinishing());
        assertEquals("中关村大厦", home.mTvStartAddress.getText().toString());
    }
}
