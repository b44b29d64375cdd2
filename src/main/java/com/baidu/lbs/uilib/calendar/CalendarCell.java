/*
 * Serializable value for one day slot in a month grid: its date, its MonthType code, and enabled,
 * today and selected flags.
 */
package com.baidu.lbs.uilib.calendar;

import java.io.Serializable;

/**
 * 日期
 */
public class CalendarCell implements Serializable {
    public boolean isEnable;
    public boolean isDefault;
    public boolean isSelected;
    public int witchMonth;
    public int year;
    public int month;
    public int day;

    private static final long serialVersionUID = 1L;
}
