/*
 * Plain holder for one built month: year, 1-based month, wrapped neighbour months and its grid
 * cells.
 */
package com.baidu.lbs.uilib.calendar;

import java.util.List;

public final class CalendarMonth {
    // 当前年份
    public int year;

    // 当前月份
    public int month;

    // 上一个月
    public int prevMonth;

    // 下一个月
    public int nextMonth;

    public List<CalendarCell> cells;
}
