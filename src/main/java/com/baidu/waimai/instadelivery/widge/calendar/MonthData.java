/*
 * Bean for one month page: year, 1-based month, neighbouring month numbers and grid cells.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import java.util.List;

/**
 * 日历控件所使用的日期数据bean
 */
public final class MonthData {
    public int year;
    public int month;
    public int prevMonth;
    public int nextMonth;
    public List<RiderCalendarCell> cells;
}
