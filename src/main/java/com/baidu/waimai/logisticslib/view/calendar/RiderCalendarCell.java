/*
 * One day slot in a month grid: its date, its DayType, enabled, selected and today flags, and a
 * key for per-day counts.
 */
package com.baidu.waimai.logisticslib.view.calendar;

import java.io.Serializable;

public class RiderCalendarCell implements Serializable {

    private static final long serialVersionUID = 1L;

    public int year;
    public int month;
    public int day;
    public int witchMonth;
    public boolean isEnable;
    public boolean isSelected;
    public boolean isDefault;

    // 格式为yyyyMMdd
    public final String toDateKey() {
        String key = "" + year;
        // Month and day are zero-padded to two digits, e.g. month 3, day 7 gives 0307 after the
        // year.
        if (month < 10) {
            key = key + "0" + month;
        } else {
            key = key + month;
        }

        if (day < 10) {
            key = key + "0" + day;
        } else {
            key = key + day;
        }
        return key;
    }
}
