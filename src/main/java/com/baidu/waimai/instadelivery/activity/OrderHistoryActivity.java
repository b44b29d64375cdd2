/*
 * Lists one day's orders, starting with the day before today. The user can pick another day from a
 * calendar popup and an order type from a wheel. The chosen day is kept as a "yyyy-MM-dd" string
 * in selectedDate and in the list's tag. setQueryDate updates the two labels, the tag and
 * selectedDate, then refreshes the list. Both popups are created on first use and reused
 * afterwards, with listener objects that hold this activity.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.waimai.balance.ui.model.WheelItemModel;
import com.baidu.waimai.balance.ui.widge.WheelPicker;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.listview.OrderlistWhole;
import com.baidu.waimai.instadelivery.widge.calendar.CalendarPopup;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryActivity extends BaseTitleActivity {

    @Bind(value = R.id.rl_orderhistory_date)
    RelativeLayout mRlOrderhistoryDate;

    @Bind(R.id.tv_orderhistory_year)
    TextView mTvOrderhistoryYear;

    @Bind(R.id.tv_orderhistory_date)
    TextView mTvOrderhistoryDate;

    @Bind(R.id.rl_orderhistory_type)
    RelativeLayout mRlOrderhistoryType;

    @Bind(R.id.tv_orderhistory_tab_money)
    TextView mTvOrderhistoryTabMoney;

    @Bind(R.id.tv_orderhistory_type)
    TextView mTvOrderhistoryType;

    @Bind(value = R.id.ll_orderhistroy_tab)
    LinearLayout mLlOrderhistroyTab;

    @Bind(value = R.id.list_orderhistroy)
    OrderlistWhole mListOrderhistroy;

    CalendarPopup calendarWindow;
    private long dateMillis;
    private String queryDate;

    private List<WheelItemModel> wheelItems = new ArrayList<>();
    WheelPicker wheelWindow;
    int selectedWheelIndex = 0;
    String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_order_history);

        //默认显示的日期
        dateMillis = System.currentTimeMillis() - (24 * 60 * 60 * 1000);
        // dateMillis is the current time minus 86,400,000 ms (24 × 60 × 60 × 1000, one day), so
        // the first query and both labels show yesterday.
        queryDate = AppUtils.formatDate(dateMillis, "yyyy-MM-dd");

        String year = AppUtils.formatDate(dateMillis, "yyyy");

        // The date string is set as the list's tag before refresh is called, the same order that
        // setQueryDate follows.
        mListOrderhistroy.setTag(queryDate);
        mTvOrderhistoryYear.setText(year + "年");
        mTvOrderhistoryDate.setText(AppUtils.formatDate(dateMillis, "MM月dd日"));

        mListOrderhistroy.setOrderType(3);
        mListOrderhistroy.refresh();

        // The wheel offers exactly two entries, at indexes 0 and 1, so the initial
        // selectedWheelIndex of 0 starts on the first one.
        WheelItemModel complete = new WheelItemModel(0, "0", "已完成订单");
        WheelItemModel cancel = new WheelItemModel(1, "1", "已取消订单");

        wheelItems.add(complete);
        wheelItems.add(cancel);
    }

    @Override
    protected final String getTitleText() {
        return "历史订单";
    }

    /**
     * 月份选择框.
     */
    @OnClick(R.id.rl_orderhistory_date)
    void showMonthWindow() {

        // The calendar is built only once. It is seeded with the year, month and day of
        // dateMillis, and selectedDate gets the same day in "yyyy-MM-dd" form. Later taps reuse
        // this object and only toggle it.
        if (calendarWindow == null) {
            //创建日历弹窗对象
            calendarWindow = new CalendarPopup(this,
                    self.getWindow().getDecorView());

            int year = NumberUtils.toInt(AppUtils.formatDate(dateMillis, "yyyy"));
            int month = NumberUtils.toInt(AppUtils.formatDate(dateMillis, "MM"));
            int day = NumberUtils.toInt(AppUtils.formatDate(dateMillis, "dd"));
            calendarWindow.setDate(year, month, day);

            selectedDate = year + "-" + AppUtils.formatTwoDigits(month) + "-" + AppUtils.formatTwoDigits(day);

            calendarWindow.setSelectedTime(dateMillis);

            calendarWindow.setDateSelectListener(new OrderHistoryDateSelectListener(this));

            calendarWindow.setDismissListener(new OrderHistoryDismissListener(this));
        }

        // A tap while the popup is showing closes it and clears the date label's selected state.
        // Otherwise the popup opens at the bottom of the decor view and the label is marked
        // selected.
        if (calendarWindow.isShowing()) {
            calendarWindow.dismiss();
            mTvOrderhistoryDate.setSelected(false);
        } else {

            calendarWindow.getPopupWindow().showAtLocation(self.getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);
            mTvOrderhistoryDate.setSelected(true);

            // Reopening moves the calendar to the last chosen day and refreshes the year label.
            if (!AppUtils.isEmptyText(selectedDate)) {
                // Each part is found by parsing selectedDate and reformatting it with one pattern,
                // so selectedDate must stay in "yyyy-MM-dd" form.
                int year = NumberUtils.toInt(AppUtils.formatDate(AppUtils.parseTimestamp(selectedDate, "yyyy-MM-dd"), "yyyy"));
                int month = NumberUtils.toInt(AppUtils.formatDate(AppUtils.parseTimestamp(selectedDate, "yyyy-MM-dd"), "MM"));
                int day = NumberUtils.toInt(AppUtils.formatDate(AppUtils.parseTimestamp(selectedDate, "yyyy-MM-dd"), "dd"));

                calendarWindow.setDate(year, month, day);

                mTvOrderhistoryYear.setText(String.format("%d年", year));
            }
        }
    }

    //设置日历的date,并刷新订单数据
    public final void setQueryDate(String date) {
        // date is parsed with "yyyy-MM-dd" for both labels and stored unchanged in selectedDate,
        // where showMonthWindow parses it again, so callers must pass that exact form.
        mTvOrderhistoryDate.setText(AppUtils.formatDate(AppUtils.parseTimestamp(date, "yyyy-MM-dd"), "MM月dd日"));
        mTvOrderhistoryYear.setText(AppUtils.formatDate(AppUtils.parseTimestamp(date, "yyyy-MM-dd"), "yyyy") + "年");
        mListOrderhistroy.setTag(date);

        selectedDate = date;
        mListOrderhistroy.refresh();
    }

    /**
     * 显示订单类型选择轮
     */
    @OnClick(R.id.rl_orderhistory_type)
    protected void showWheelWindow() {

        // Only the first open creates the picker and its confirm listener. The items and the
        // current index are set again on every open, so the wheel shows whatever
        // selectedWheelIndex holds at that moment.
        if (wheelWindow == null) {
            //创建WheelWindow对象
            wheelWindow = new WheelPicker(self,
                    mTvOrderhistoryTabMoney, 1);
            wheelWindow.setConfirmListener(new OrderHistoryTypeClickListener(this));
        }
        wheelWindow.setFirstItems(wheelItems);
        //根据場景選中上一次點擊的按鈕
        wheelWindow.getFirstWheel().setCurrentItem(selectedWheelIndex);
        wheelWindow.show();
    }
}
