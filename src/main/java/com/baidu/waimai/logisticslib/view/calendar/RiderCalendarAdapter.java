/*
 * Feeds month pages to a ViewPager: position 500 is the current month and each position step is
 * one month. buildMonth makes a page's cells, getMonthData and instantiateItem cache them by
 * position, and instantiateItem binds them into one of four reused page views. The today fields
 * and selectedCell are shared by all pages, so a cached month has its enabled, today and selected
 * flags recomputed each time it is shown again. The cached cell objects are the same ones the
 * page's grid displays.
 */
package com.baidu.waimai.logisticslib.view.calendar;

import android.support.v4.view.PagerAdapter;
import android.util.MonthDisplayHelper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class RiderCalendarAdapter extends PagerAdapter {

    /**
     * Positions 0 to 999, so 500 months back and 499 ahead are reachable.
     */
    private static final int MAX_MONTHS = 1000;
    private static final int CURR_MONTH_POS = MAX_MONTHS / 2;

    private List<RiderCalendarPageView> pageViews;

    private int todayYear;
    private int todayMonth;
    private int todayDay;
    private int currentPosition;
    /**
     * Date of the chosen day; null until today's cell is first built, then a copy of that cell's
     * date.
     */
    private RiderCalendarCell selectedCell;

    /**
     * Millisecond bounds for enabled days; -1 turns a bound off.
     */
    private long maxDate;
    private long minDate;

    private SparseArray<MonthData> monthCache = new SparseArray<MonthData>();

    /**
     * 记录当前页位置
     *
     * @param currentPosition
     *            当前选中的页位置
     */
    public final void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Builds and caches on first request; a cache hit returns flags as last computed, without the
     * refresh that instantiateItem does.
     */
    public final MonthData getMonthData(int position) {
        MonthData m = null;

        // 判断缓存中是否已经包含该月的日历数据,否则构建该月数据并缓存
        if (monthCache.get(position) == null) {
            m = buildMonth(position);
            monthCache.put(position, m);
        } else {
            m = monthCache.get(position);
        }
        return m;
    }

    @Override
    public int getCount() {
        return MAX_MONTHS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * pageViews must hold at least four views; positions four apart share one view.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 4个页面View循环复用
        RiderCalendarPageView pv = pageViews.get(position % 4);
        MonthData m = null;

        // A fresh build already sets every flag; a cached month needs them refreshed since
        // selectedCell or the bounds may have changed.
        if (monthCache.get(position) == null) {
            m = buildMonth(position);
            monthCache.put(position, m);
        } else {
            m = monthCache.get(position);
            // 缓存中的月份数据需要重新计算可用、今日和选中状态
            if (todayYear == 0 || todayMonth == 0 || todayDay == 0) {
                // Zero means today has not been read; once read it is kept.
                Calendar cal = Calendar.getInstance();
                todayYear = cal.get(Calendar.YEAR);
                todayMonth = cal.get(Calendar.MONTH) + 1;
                todayDay = cal.get(Calendar.DAY_OF_MONTH);
            }
            for (RiderCalendarCell cc : m.cells) {
                cc.isEnable = isCellEnabled(cc);
                // witchMonth is checked because out-of-month cells carry the page's year and month
                // with another month's day number; e.g. on a month-5 page a trailing cell for the
                // 3rd of month 6 reads month 5, day 3.
                if (cc.year == todayYear && cc.month == todayMonth && cc.day == todayDay
                        && cc.witchMonth == DayType.CURRENT_MONTH) {
                    cc.isDefault = true;
                } else {
                    cc.isDefault = false;
                }
                if (selectedCell == null) {
                    if (cc.isDefault) {
                        cc.isSelected = true;
                        selectedCell = new RiderCalendarCell();
                        selectedCell.year = cc.year;
                        selectedCell.month = cc.month;
                        selectedCell.day = cc.day;
                        selectedCell.witchMonth = cc.witchMonth;
                    } else {
                        cc.isSelected = false;
                    }
                } else {
                    if (cc.year == selectedCell.year && cc.month == selectedCell.month && cc.day == selectedCell.day
                            && cc.witchMonth == DayType.CURRENT_MONTH) {
                        cc.isSelected = true;
                    } else {
                        cc.isSelected = false;
                    }
                }
            }
            m = monthCache.get(position);
        }

        pv.bind(m);
        container.addView(pv);
        return pv;
    }

    /**
     * Finds the view by position modulo 4, as instantiateItem did, and empties its grid before
     * removal.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // 清空cell数据
        RiderCalendarPageView pv = pageViews.get(position % 4);
        pv.clearCells();
        container.removeView(pv);

    }

	/* 月份操作 */

    // 从当前月份向后移动counter个月
    private static void advanceMonths(int counter, MonthDisplayHelper helper) {
        // A counter of 0 or less leaves the helper unchanged.
        for (int i = 0; i < counter; i++)
            helper.nextMonth();
    }

    //跟上一个方法是相对的
    private static void rewindMonths(int counter, MonthDisplayHelper helper) {
        for (int i = 0; i < counter; i++)
            helper.previousMonth();
    }

	/* 月份卡片 */

    @SuppressWarnings("deprecation")
    private MonthData buildMonth(int position) {
        // Steps a helper from the current month by the distance from position 500, then reads six
        // rows of seven day numbers into cells.
        List<RiderCalendarCell> cells = new ArrayList<RiderCalendarCell>();
        // 定位当前月份
        MonthDisplayHelper helper = new MonthDisplayHelper(Calendar.getInstance().get(Calendar.YEAR), Calendar
                .getInstance().get(Calendar.MONTH));

        // e.g. position 503 advances 3 months, 498 rewinds 2, 500 stays put; stepping past
        // December moves the helper into the next year.
        if (position > CURR_MONTH_POS) {
            advanceMonths(position - CURR_MONTH_POS, helper);
        } else {
            rewindMonths(CURR_MONTH_POS - position, helper);
        }

        // 年月信息
        int year = helper.getYear();
        int month = helper.getMonth() + 1;

        // prev\next月信息
        int prevMonth = month - 1;
        int nextMonth = month + 1;
        // Wraps at year edges: month 1 gives prevMonth 12, month 12 gives nextMonth 1.
        if (prevMonth <= 0) {
            prevMonth = 12;
        }
        if (nextMonth > 12) {
            nextMonth = 1;
        }

        // 遍历一个月的日期数据(6个星期)
        for (int i = 0; i < 6; i++) {

            int[] week = helper.getDigitsForRow(i);
            if (week == null || week.length <= 0)
                continue;

            for (int j = 0; j < week.length; j++) {
                RiderCalendarCell c = new RiderCalendarCell();
                // Each cell takes the page's year and month; witchMonth tells apart days from
                // neighbouring months.
                c.year = helper.getYear();
                c.month = helper.getMonth() + 1;
                c.day = week[j];

                if (helper.isWithinCurrentMonth(i, j)) {
                    c.witchMonth = DayType.CURRENT_MONTH;
                } else {
                    // Out-of-month days in row 0 precede the month; those in later rows follow it.
                    if (i == 0) {
                        c.witchMonth = DayType.PREV_MONTH;
                    } else {
                        c.witchMonth = DayType.NEXT_MONTH;
                    }
                }

                // 非本月日期以及超出日期范围的日期不可用
                c.isEnable = isCellEnabled(c);

                if (todayYear == 0 || todayMonth == 0 || todayDay == 0) {
                    Calendar calendar = Calendar.getInstance();
                    todayYear = calendar.get(Calendar.YEAR);
                    todayMonth = calendar.get(Calendar.MONTH) + 1;
                    todayDay = calendar.get(Calendar.DAY_OF_MONTH);
                }
                if (c.year == todayYear && c.month == todayMonth && c.day == todayDay
                        && c.witchMonth == DayType.CURRENT_MONTH) {
                    c.isDefault = true;
                } else {
                    c.isDefault = false;
                }

                // 选中状态:未选中过时默认选中今天
                if (selectedCell == null) {
                    if (c.isDefault) {
                        c.isSelected = true;
                        selectedCell = new RiderCalendarCell();
                        selectedCell.year = c.year;
                        selectedCell.month = c.month;
                        selectedCell.day = c.day;
                        selectedCell.witchMonth = c.witchMonth;
                    } else {
                        c.isSelected = false;
                    }
                } else {
                    if (c.year == selectedCell.year && c.month == selectedCell.month && c.day == selectedCell.day
                            && c.witchMonth == DayType.CURRENT_MONTH) {
                        c.isSelected = true;
                    } else {
                        c.isSelected = false;
                    }
                }
                cells.add(c);
            }
        }

        MonthData monthData = new MonthData();
        monthData.year = year;
        monthData.month = month;
        monthData.prevMonth = prevMonth;
        monthData.nextMonth = nextMonth;
        monthData.cells = cells;
        return monthData;

    }

	/* 限制 */

    private boolean isCellEnabled(RiderCalendarCell cell) {
        // False for days outside the displayed month or outside [minDate, maxDate]; a null cell
        // counts as enabled.
        if (cell != null) {
            if (cell.witchMonth != DayType.CURRENT_MONTH) {
                return false;
            }

            // Local midnight of the day, so a minDate later than midnight on that day disables it.
            long cellDate = new GregorianCalendar(cell.year, cell.month - 1, cell.day).getTime()
                    .getTime();
            if ((minDate != -1 && cellDate < minDate) || (maxDate != -1 && cellDate > maxDate)) {
                return false;
            }
        }
        return true;
    }
}
