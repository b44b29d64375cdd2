/*
 * Checks the order history screen against seeded orders. One order is advanced three times and
 * three more are created, two of them cancelled. The default listing must then hold one order and
 * the cancelled listing two. After the type is switched with the wheel popup, the test opens the
 * calendar popup and taps a day other than the selected one. It finds that day with firstOtherDay,
 * a depth-first walk over the popup's views. The walk returns the first enabled current-month cell
 * whose formatted date differs from the activity's selectedDate.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.instadelivery.widge.calendar.MonthType;
import com.baidu.waimai.instadelivery.widge.calendar.RiderCalendarCell;
import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The drawer's history: completed orders first, the wheel switches to cancelled, the calendar picks the day. */
    @Test
    public void completedThenCancelledByDay() throws Exception {
        String done = OrdersStub.createOrder(stub, "已送达");
        // The test expects three advances to leave this order as the only one in the default
        // listing.
        for (int i = 0; i < 3; i++) {
            StubSetting.stubGet(stub, "/stub/advance?order_id=" + done);
        }
        // This order is never cancelled or advanced, and it appears in neither listing, so the
        // counts below are 1 and 2 rather than 2 and 3.
        OrdersStub.createOrder(stub, "取消一");
        String cancelled = OrdersStub.createOrder(stub, "取消二");
        StubSetting.stubGet(stub, "/app/cancelorder?order_id=" + cancelled + "&cancel_reason=x");
        String other = OrdersStub.createOrder(stub, "取消三");
        StubSetting.stubGet(stub, "/app/cancelorder?order_id=" + other + "&cancel_reason=x");

        final OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        StubSetting.waitFor(() -> history.mListOrderhistroy.getDataCount() == 1);
        assertEquals(1, history.mListOrderhistroy.getDataCount());

        OrdersStub.tap(history.mRlOrderhistoryType);
        // Item 1 of the first wheel selects the cancelled type, as the type text asserted below
        // shows.
        history.wheelWindow.getFirstWheel().setCurrentItem(1);
        OrdersStub.tap(history.wheelWindow.getFirstWheel().getRootView().findViewById(BalanceResources.ViewIds.confirm));
        assertEquals("已取消订单", history.mTvOrderhistoryType.getText().toString());
        StubSetting.waitFor(() -> history.mListOrderhistroy.getDataCount() == 2);
        assertEquals(2, history.mListOrderhistroy.getDataCount());

        OrdersStub.tap(history.mRlOrderhistoryDate);
        // A day other than the current selection, so that the label check below tests a real
        // change.
        View cell = firstOtherDay(history.calendarWindow.getPopupWindow().getContentView(), history.selectedDate);
        assertNotNull(cell);
        OrdersStub.tap(cell);
        RiderCalendarCell picked = (RiderCalendarCell) cell.getTag();
        // The label is the month and the day, each padded to two digits: month 3, day 7 shows as
        // 03月07日.
        assertEquals(String.format("%02d月%02d日", picked.month, picked.day), history.mTvOrderhistoryDate.getText().toString());
    }

    /**
     * Returns null when no view in the tree qualifies; a view is taken as a day cell only by its
     * RiderCalendarCell tag.
     */
    private static View firstOtherDay(View v, String selected) {
        if (v.getTag() instanceof RiderCalendarCell) {
            RiderCalendarCell c = (RiderCalendarCell) v.getTag();
            // The year is unpadded, and month and day are padded to two digits, so month 3 and day
            // 7 become 03 and 07; this is the form compared with selectedDate.
            String day = String.format("%d-%02d-%02d", c.year, c.month, c.day);
            // Disabled cells, cells outside the current month and the day already selected are all
            // skipped.
            if (c.isEnable && c.witchMonth == MonthType.CURRENT_MONTH && !day.equals(selected)) {
                return v;
            }
        }
        // Children are searched in order, so the first qualifying cell in child order wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstOtherDay(((ViewGroup) v).getChildAt(i), selected);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
