/*
 * Month calendar widget: a title row with previous, current and next month labels above a pager of
 * month pages served by RiderCalendarAdapter. init wires the pager and the arrows, then calls
 * selectDate to jump to the selected month. Page changes pass the position to the adapter and set
 * the title from cached MonthData. The next arrow shows only while the shown month is before the
 * base month taken at init. Date listeners are kept here and copied into the adapter.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RiderCalendarView extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Date taken from the selection in init; onPageSelected hides the next arrow once the shown
     * month reaches this month.
     */
    private int baseYear, baseMonth, baseDay;

    private Context context;
    ViewPager viewPager;
    private TextView leftText, rightText, midText;
    LinearLayout leftWrapper, rightWrapper;
    private View.OnClickListener clickListener;

    private RiderCalendarAdapter adapter;
    List<RiderCalendarAdapter.OnDateSelectedListener> listeners;

    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int selectedResid;
    private int defaultResid;
    private long maxDate;
    private long minDate;
    private RelativeLayout titleOptional;

    private TextView clearText;
    private boolean clearable;
    /**
     * Pager position, set in onPageSelected.
     */
    int currentPosition;

    public RiderCalendarView(Context context) {
        super(context);
        this.listeners = new ArrayList<>();
        this.clearable = false;
        this.clickListener = new CalendarArrowClickListener(this);
        this.context = context;
        this.selectedYear = Calendar.getInstance().get(Calendar.YEAR);
        this.selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        this.selectedDay = Calendar.getInstance().get(Calendar.DATE);
        this.selectedResid = R.drawable.calendar_grid_item_selected;
        this.defaultResid = R.drawable.calendar_grid_item_default;
        this.maxDate = -1;
        this.minDate = -1;
        this.currentPosition = 500;
        init();
    }

    public RiderCalendarView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        this.listeners = new ArrayList<>();
        this.clearable = false;
        this.clickListener = new CalendarArrowClickListener(this);
        this.context = context;
        // Both constructors seed today as the selection, with no date limits and page 500.
        this.selectedYear = Calendar.getInstance().get(Calendar.YEAR);
        this.selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        this.selectedDay = Calendar.getInstance().get(Calendar.DATE);
        this.selectedResid = R.drawable.calendar_grid_item_selected;
        this.defaultResid = R.drawable.calendar_grid_item_default;
        this.maxDate = -1;
        this.minDate = -1;
        this.currentPosition = 500;
        init();
    }

    private void init() {
        View view = View.inflate(this.context, R.layout.view_calendar, this);
        titleOptional = (RelativeLayout) view.findViewById(R.id.calendar_title_optional);
        clearText = (TextView) view.findViewById(R.id.calendar_title_clear);
        this.viewPager = (RiderCalendarViewPager) view.findViewById(R.id.pager);
        this.leftText = (TextView) view.findViewById(R.id.calendar_title_left_tv);
        this.leftWrapper = (LinearLayout) view.findViewById(R.id.calendar_title_left_wrapper);
        this.rightText = (TextView) view.findViewById(R.id.calendar_title_right_tv);
        this.rightWrapper = (LinearLayout) view.findViewById(R.id.calendar_title_right_wrapper);
        this.midText = (TextView) view.findViewById(R.id.calendar_title_mid);
        // The adapter and the page-change listener are set before selectDate, so the move to the
        // selected page fires onPageSelected and fills the title labels.
        this.adapter = new RiderCalendarAdapter(this.context, this);
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.setOnPageChangeListener(this);
        this.leftWrapper.setOnClickListener(this.clickListener);
        this.rightWrapper.setOnClickListener(this.clickListener);
        this.adapter.selectDate(this.selectedYear, this.selectedMonth,
                this.selectedDay);
        // Base date is the selection at init, which both constructors set to today.
        this.baseYear = this.selectedYear;
        this.baseMonth = this.selectedMonth;
        this.baseDay = this.selectedDay;
        this.adapter.setResids(this.selectedResid, this.defaultResid);
        // Passes the -1 bounds from the constructor; pages that selectDate built above already
        // used the adapter's own -1 defaults, so they agree.
        this.adapter.setDateRange(this.minDate, this.maxDate);
    }

    /**
     * Shows the optional title row with the clear action only when clearable;
     * CalendarClickListener handles taps on it.
     */
    public final void setClearable(boolean clearable) {
        this.clearable = clearable;
        if (clearable) {
            this.titleOptional.setVisibility(VISIBLE);
            this.clearText.setOnClickListener(new CalendarClickListener(this));
        } else {
            this.titleOptional.setVisibility(GONE);
        }
    }

    /**
     * Keeps its own list and rebuilds the adapter's list from it each time, so both hold the same
     * listeners in the same order, without duplicates.
     */
    public final void addDateListener(RiderCalendarAdapter.OnDateSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        adapter.clearListeners();
        for (RiderCalendarAdapter.OnDateSelectedListener l : listeners) {
            adapter.addListener(l);
        }
    }

    /**
     * Moves the pager and refreshes the target month and its neighbours; the base date is left
     * unchanged, so the next arrow stays limited to the month taken at init.
     */
    public final void setSelectedDate(int year, int month, int day) {
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDay = day;
        this.adapter.selectDate(this.selectedYear, this.selectedMonth,
                this.selectedDay);
    }

    /**
     * Sets only an upper bound in epoch milliseconds; the lower bound becomes 0, so days before
     * the epoch are disabled, and a max of -1 removes the upper limit.
     */
    public final void setDateRange(long max) {
        this.minDate = 0;
        this.maxDate = max;
        this.adapter.setDateRange(this.minDate,
                this.maxDate);
    }

    /**
     * Called from RiderCalendarAdapter.selectDate.
     */
    public final void setPage(int page) {
        this.viewPager.setCurrentItem(page);
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {

    }

    @Override
    public void onPageSelected(int i) {

        // The adapter has to know the position before a tap, because onCellSelected refreshes the
        // months around it.
        adapter.setCurrentPosition(i);
        this.currentPosition = i;
        // 根据adapter中的数据进行刷新
        MonthData data = adapter.getPageData(i);
        // The neighbouring months are bare numbers wrapped in buildPageData, so a page for month 1
        // shows 12月 on the left.
        this.leftText.setText(data.prevMonth + "月");
        this.rightText.setText(data.nextMonth + "月");
        this.midText.setText(data.year + "年 " + data.month + "月");
        // 只有当月份小于基准月份和年份
        if (data.year < this.baseYear
                || (data.year == this.baseYear && data.month < this.baseMonth)) {
            this.rightWrapper.setVisibility(VISIBLE);
        } else {
            this.rightWrapper.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
