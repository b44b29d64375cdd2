/*
 * Values for a cell's witchMonth: previous, current or next displayed month.
 */
package com.baidu.waimai.logisticslib.view.calendar;

/**
 * <p>
 *     日期所属月份类型
 * </p>
 */
public final class DayType {

    public static int CURRENT_MONTH = 0;
    public static int NEXT_MONTH = 1;
    public static int PREV_MONTH = -1;
}
