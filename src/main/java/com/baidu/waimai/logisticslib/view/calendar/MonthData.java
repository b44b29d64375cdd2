/*
 * Holds one page: year, month, neighbouring month numbers and its grid cells.
 */
package com.baidu.waimai.logisticslib.view.calendar;

import java.util.List;

public final class MonthData {

    public int year;
    public int month;
    public int prevMonth;
    public int nextMonth;
    public List<RiderCalendarCell> cells;
}
