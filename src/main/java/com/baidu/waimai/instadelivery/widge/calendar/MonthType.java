/*
 * Marks a cell as this month (0), previous (-1) or next (1).
 */
package com.baidu.waimai.instadelivery.widge.calendar;

public final class MonthType {
    public static int CURRENT_MONTH = 0;
    public static int PREV_MONTH = -1;
    public static int NEXT_MONTH = 1;
}
