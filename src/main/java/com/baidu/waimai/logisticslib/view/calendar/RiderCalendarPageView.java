/*
 * One month page that stores a MonthData's fields and passes its cells to cellAdapter for the day
 * grid; clearCells empties the grid when the pager removes the page.
 */
package com.baidu.waimai.logisticslib.view.calendar;

import android.widget.LinearLayout;

import java.util.List;

public class RiderCalendarPageView extends LinearLayout {

    private int year;
    private int month;
    private int prevMonth;
    private int nextMonth;
    private List<RiderCalendarCell> cells;

    private RiderCalendarDataAdapter cellAdapter;

    public final void bind(MonthData m) {
        year = m.year;
        month = m.month;
        prevMonth = m.prevMonth;
        nextMonth = m.nextMonth;
        cells = m.cells;
        cellAdapter.replaceCells(cells);
    }

    public final void clearCells() {
        // Passing null makes replaceCells clear the grid.
        cells = null;
        cellAdapter.replaceCells(cells);
    }

    protected RiderCalendarPageView() {
        super(null);
    }
}
