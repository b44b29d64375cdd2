/*
 * Page view that copies the fields of the month it shows and pushes that month's cells into its
 * grid adapter. clear empties the adapter when the pager destroys the page.
 */
package com.baidu.lbs.uilib.calendar;

import android.widget.LinearLayout;

import java.util.List;

public class CalendarPageView extends LinearLayout {

    private List<CalendarCell> cells;
    private int year;
    private int month;
    private int prevMonth;
    private int nextMonth;
    private CalendarDataAdapter adapter;

    /**
     * @param calendarMonth CalendarMonth
     */
    public final void bindMonth(CalendarMonth calendarMonth) {
        year = calendarMonth.year;
        month = calendarMonth.month;
        prevMonth = calendarMonth.prevMonth;
        nextMonth = calendarMonth.nextMonth;

        // The list is shared with the cached CalendarMonth, and replaceCells copies its elements
        // into the adapter's own list.
        cells = calendarMonth.cells;
        adapter.replaceCells(cells);
    }

    public final void clear() {
        cells = null;
        // Because cells is null here, replaceCells just leaves the adapter empty.
        adapter.replaceCells(cells);
    }

    protected CalendarPageView() {
        super(null);
    }

}
