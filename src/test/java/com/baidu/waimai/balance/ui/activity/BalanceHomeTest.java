package com.baidu.waimai.balance.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The balance home, started as the order list drawer's balance item starts it (a plain intent). */
@RunWith(RobolectricTestRunner.class)
public class BalanceHomeTest {
    BalanceStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BalanceStub();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void headerBillsMonthPickerShowAllAndDetail() throws Exception {
        stub.credit("12.34");
        stub.credit("5");
        final BalanceHomeActivity a = stub.open(BalanceHomeActivity.class, null);
        BalanceStub.await(() -> a.adapter.getCount() == 2);
        assertEquals("17.34", a.balanceView.getText().toString());

        // a bill opens its detail by trade code
        ListView list = a.listView.getListView().getRefreshableView();
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FinanceDetailActivity.class.getName(), next.getComponent().getClassName());
        final FinanceDetailActivity d = stub.open(FinanceDetailActivity.class, next);
        BalanceStub.await(() -> d.detailModel != null);
        assertTrue(d.amountView.getText().toString().contains("5.00"));

        // month picker: turned to 2016, confirming shows that month's bills (none)
        a.findViewById(R.id.month).performClick();
        a.datePickerDialog.setFirstIndex(0);
        a.financeList = null;
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
        assertTrue(((TextView) a.findViewById(R.id.month)).getText().toString().startsWith("2016年"));
        BalanceStub.await(() -> a.financeList != null);
        assertEquals(0, a.adapter.getCount());
        // no bills show the empty view (the list's second child), not the error view after it,
        // also once the list's data changes again
        a.adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, a.listView.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, a.listView.getChildAt(2).getVisibility());

        // show-all toggle flips the box and reloads
        a.findViewById(R.id.monthSelect).performClick();
        assertTrue(((CheckBox) a.findViewById(R.id.showAllCheckBox)).isChecked());
    }
}
