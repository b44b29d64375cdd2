/*
 * Integer codes stored in CalendarCell.witchMonth: 0 current, 1 next, -1 previous.
 */
package com.baidu.lbs.uilib.calendar;

/**
 * 每个月份的日期分三种状态 当前月份 下个月份 上个月份
 *
 */
public final class MonthType {

    public static int currentMonth = 0;

    public static int nextMonth = 1;

    public static int previousMonth = -1;
}
