/*
 * Walks the sender-address list through add, edit and delete against a stub with a signed-in
 * merchant. Each detail screen is built from the intent that the previous screen recorded. The
 * city and POI pickers are never run; their results are injected with receiveResult. The edit
 * intent is reused to build a second detail for the delete, so the edit and the delete act on the
 * same saved address.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SendAddressTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** My centre's sender addresses: add (city, POI, name, phone; no phone refused), edit, delete after confirming. */
    @Test
    public void addEditDelete() throws Exception {
        final SetDefaultShopActivity list = Robolectric.buildActivity(SetDefaultShopActivity.class).setup().get();
        OrdersStub.tap(list.getTitleView().getRightButton());
        SendAddressDetailActivity add = Robolectric.buildActivity(SendAddressDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        OrdersStub.tap(add.mLlAddressDetailCity);
        ShadowActivity.IntentForResult city = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ChooseCityActivity.class.getName(), city.intent.getComponent().getClassName());
        // Delivers a city choice as result code 291, with city_id and city_name extras.
        shadowOf(add).receiveResult(city.intent, 291, new Intent().putExtra("city_id", "131").putExtra("city_name", "北京"));
        OrdersStub.tap(add.mLlAddressdetailPoi);
        ShadowActivity.IntentForResult poi = shadowOf(add).getNextStartedActivityForResult();
        // The POI comes back with result code -1, which is RESULT_OK, together with its latitude,
        // longitude and name.
        shadowOf(add).receiveResult(poi.intent, -1, new Intent().putExtra("lat", 39.91).putExtra("lng", 116.374)
                .putExtra("poiName", "西单商场"));
        add.mTitleAddressdetailShopName.setText("西单小店");
        OrdersStub.tap(add.mBtSendAddressSave);
        // A name is set but no phone, so saving is refused with this toast.
        assertEquals("请填写发货电话", ShadowToast.getTextOfLatestToast());
        add.mTitleAddressdetailShopPhone.setText("13800000000");
        OrdersStub.tap(add.mBtSendAddressSave);
        // A successful save finishes the detail; the list is then polled until it holds one row.
        StubSetting.waitFor(add::isFinishing);
        StubSetting.waitFor(() -> list.mListView.getDataCount() == 1);
        assertEquals(1, list.mListView.getDataCount());

        android.widget.ListView rows = list.mListView.getListView().getRefreshableView();
        // Builds the view for the first data row straight from the adapter, past the header views,
        // so that its edit button can be tapped without a layout pass.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        OrdersStub.tap(row.findViewById(R.id.ib_sendshop_edit));
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        SendAddressDetailActivity edit = Robolectric.buildActivity(SendAddressDetailActivity.class, editIntent).setup().get();
        // The edit screen must open with the POI name that was given when the address was added.
        assertEquals("西单商场", edit.mTvAddressdetailPoiname.getText().toString());
        edit.mTitleAddressdetailShopName.setText("西单新店");
        OrdersStub.tap(edit.mBtSendAddressSave);
        StubSetting.waitFor(edit::isFinishing);
        // Reads the stub's shop list directly to confirm that the rename was saved.
        assertTrue(StubSetting.stubGet(stub, "/app/getshoplist").contains("西单新店"));

        // A second detail built from the same edit intent deletes the address that was just
        // edited.
        SendAddressDetailActivity delete = Robolectric.buildActivity(SendAddressDetailActivity.class, editIntent).setup().get();
        OrdersStub.tap(delete.getTitleView().getRightButton());
        // Taps the latest dialog's view with id negative; after that, the list must drop to no
        // rows.
        OrdersStub.tap(ShadowDialog.getLatestDialog().findViewById(R.id.negative));
        StubSetting.waitFor(() -> list.mListView.getDataCount() == 0);
        assertEquals(0, list.mListView.getDataCount());
    }
}
