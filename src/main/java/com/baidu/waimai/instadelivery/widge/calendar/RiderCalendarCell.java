/*
 * Serializable state of one calendar grid cell: the date with a 1-based month, its month type and
 * its display flags.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import java.io.Serializable;

public class RiderCalendarCell implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean isDefault;// 是否是当天
    public boolean isSelected;// 是否处于激活状态（点击）
    public boolean isEnable;
    public int witchMonth;// 是否是属于本月
    public int day;
    public int year;
    public int month;
}
