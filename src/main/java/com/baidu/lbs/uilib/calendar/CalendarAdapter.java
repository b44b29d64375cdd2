/*
 * Pager adapter over 1000 month pages, where page 500 is the current month and each step away from
 * it is one month. Four page views are reused by position modulo 4. Each position's built month is
 * cached in a sparse array. A single selected date is shared across all pages and defaults to
 * today the first time today's cell is built. instantiateItem gets or builds the month, refreshes
 * its flags on a cache hit, and binds it to the reused view; destroyItem clears that view again.
 */
package com.baidu.lbs.uilib.calendar;

import android.support.v4.view.PagerAdapter;
import android.util.MonthDisplayHelper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 日历翻页适配器，第 500 页对应当前月份
 */

public class CalendarAdapter extends PagerAdapter {

    /**
     * Indexed by position % 4, so it must hold at least four views, and no more than four pages
     * may be live at once without two of them sharing a view.
     */
    private List<CalendarPageView> pageViews;
    /**
     * Keyed by pager position and filled lazily by getCachedMonth and instantiateItem.
     */
    private SparseArray<CalendarMonth> monthCache = new SparseArray<>();
    /**
     * Holds only year, month, day and witchMonth of the chosen date. While it is null, the first
     * current-month cell matching today is selected and copied here.
     */
    private CalendarCell selectedCell;
    private int selectedPage;
    /**
     * Epoch-millisecond bounds compared against local midnight of a cell's date; -1 on either side
     * means that side is unbounded.
     */
    private long minDate = -1;
    private long maxDate = -1;

    /**
     * 记录当前选中的页面
     *
     * @param position position
     */
    public final void setSelectedPage(int position) {
        selectedPage = position;
    }

    /**
     * 拿到相应的月份
     *
     * @param position position
     * @return CalendarMonth
     */
    public final CalendarMonth getCachedMonth(int position) {

        CalendarMonth month;

        // The first request builds and stores the month; later requests return the same object
        // without refreshing its flags, unlike instantiateItem.
        if (monthCache.get(position) == null) {

            month = buildMonth(position);
            monthCache.put(position, month);

        } else {
            month = monthCache.get(position);
        }

        return month;
    }

    @Override
    public int getCount() {
        // About 500 months lie on each side of page 500: position 0 is 500 months back and
        // position 999 is 499 months ahead.
        return 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Positions 500 and 504 map to the same view, so the view is rebound on every
        // instantiation.
        CalendarPageView pageView = pageViews.get(position % 4);
        CalendarMonth month = null;

        if (monthCache.get(position) == null) {
            month = buildMonth(position);
            monthCache.put(position, month);

        } else {
            // On a cache hit the flags are recomputed, because today's date, the bounds or the
            // selection may have changed since the month was built.
            month = monthCache.get(position);
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            for (CalendarCell cell : month.cells) {

                cell.isEnable = isCellEnabled(cell);

                if (cell.year == currentYear && cell.month == currentMonth
                        && cell.day == currentDay
                        && cell.witchMonth == MonthType.currentMonth) {
                    cell.isDefault = true;
                } else {
                    cell.isDefault = false;
                }

                if (selectedCell == null) {
                    // 尚未有选中日期时默认选中今天
                    if (cell.isDefault) {
                        cell.isSelected = true;
                        selectedCell = new CalendarCell();
                        selectedCell.year = cell.year;
                        selectedCell.month = cell.month;
                        selectedCell.day = cell.day;
                        selectedCell.witchMonth = cell.witchMonth;
                    } else {
                        cell.isSelected = false;
                    }
                } else {
                    // Only current-month cells can match, so a leading or trailing day from
                    // another month that carries the same numbers is never highlighted.
                    if (cell.year == selectedCell.year
                            && cell.month == selectedCell.month
                            && cell.day == selectedCell.day
                            && cell.witchMonth == MonthType.currentMonth) {
                        cell.isSelected = true;
                    } else {
                        cell.isSelected = false;
                    }
                }
            }

            month = monthCache.get(position);
        }

        pageView.bindMonth(month);
        container.addView(pageView);

        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Uses the same modulo mapping as instantiateItem, so it clears the view that the position
        // was bound to.
        CalendarPageView pageView = pageViews.get(position % 4);
        pageView.clear();
        container.removeView(pageView);
    }

    /**
     * Steps the helper one month per iteration, so the cost grows with the distance from page 500.
     */
    private static void advanceMonths(int months, MonthDisplayHelper helper) {
        for (int i = 0; i < months; i++) {
            helper.nextMonth();
        }
    }

    private static void rewindMonths(int months, MonthDisplayHelper helper) {
        for (int i = 0; i < months; i++) {
            helper.previousMonth();
        }
    }

    /**
     * Example: if the current month is March, position 498 rewinds two months to January, giving
     * month 1, previous 12 and next 2. Position 500 rewinds zero times and stays on the current
     * month.
     */
    private CalendarMonth buildMonth(int position) {

        List<CalendarCell> cellList = new ArrayList<>();

        MonthDisplayHelper helper = new MonthDisplayHelper(Calendar
                .getInstance().get(Calendar.YEAR), Calendar.getInstance().get(
                Calendar.MONTH));

        if (position > 500) {
            advanceMonths(position - 500, helper);
        } else {
            rewindMonths(500 - position, helper);
        }

        int currentYear = helper.getYear();
        int currentMonth = helper.getMonth() + 1;
        // Neighbour months wrap across the year boundary: January gives 0, which becomes 12, and
        // December gives 13, which becomes 1.
        int previousMonth = currentMonth - 1;
        int nextMonth = currentMonth + 1;

        if (previousMonth <= 0) {
            previousMonth = 12;
        }
        if (nextMonth > 12) {
            nextMonth = 1;
        }

        // MonthDisplayHelper lays a month out in up to six week rows; rows it returns as null or
        // empty are skipped.
        for (int row = 0; row < 6; row++) {

            int[] digits = helper.getDigitsForRow(row);

            if (digits == null || digits.length <= 0) {
                continue;
            }

            for (int col = 0; col < digits.length; col++) {

                CalendarCell cell = new CalendarCell();

                // Year and month always come from the displayed month, even for the previous- and
                // next-month days in the grid. That is why every date match also requires
                // witchMonth to be currentMonth.
                cell.year = helper.getYear();
                cell.month = helper.getMonth() + 1;
                cell.day = digits[col];

                if (helper.isWithinCurrentMonth(row, col)) {
                    cell.witchMonth = MonthType.currentMonth;
                } else if (row == 0) {
                    cell.witchMonth = MonthType.previousMonth;
                } else {
                    cell.witchMonth = MonthType.nextMonth;
                }

                cell.isEnable = isCellEnabled(cell);

                // Today is read again for each cell, and the value is compared against the cell in
                // the same way as on the cache-hit path in instantiateItem.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                if (cell.year == year && cell.month == month
                        && cell.day == day
                        && cell.witchMonth == MonthType.currentMonth) {
                    cell.isDefault = true;
                } else {
                    cell.isDefault = false;
                }

                if (selectedCell == null) {
                    // 尚未有选中日期时默认选中今天
                    if (cell.isDefault) {
                        cell.isSelected = true;
                        selectedCell = new CalendarCell();
                        selectedCell.year = cell.year;
                        selectedCell.month = cell.month;
                        selectedCell.day = cell.day;
                        selectedCell.witchMonth = cell.witchMonth;
                    } else {
                        cell.isSelected = false;
                    }
                } else {
                    if (cell.year == selectedCell.year
                            && cell.month == selectedCell.month
                            && cell.day == selectedCell.day
                            && cell.witchMonth == MonthType.currentMonth) {
                        cell.isSelected = true;
                    } else {
                        cell.isSelected = false;
                    }
                }

                cellList.add(cell);
            }
        }

        CalendarMonth month = new CalendarMonth();
        month.year = currentYear;
        month.month = currentMonth;
        month.prevMonth = previousMonth;
        month.nextMonth = nextMonth;
        month.cells = cellList;

        return month;
    }

    /**
     * A null cell counts as enabled and any slot outside the month as disabled. Otherwise the
     * bounds are inclusive: a date whose midnight equals minDate stays enabled.
     */
    private boolean isCellEnabled(CalendarCell cell) {
        if (cell != null) {
            if (cell.witchMonth != MonthType.currentMonth) {
                return false;
            } else {
                // GregorianCalendar months are zero-based, so the stored 1-based month is reduced
                // by one; the time is local midnight.
                GregorianCalendar calendar = new GregorianCalendar(cell.year, cell.month - 1, cell.day);
                long time = calendar.getTime().getTime();
                boolean leftMinDate = (minDate != -1) && (time < minDate);
                boolean rightMaxDate = (maxDate != -1) && (time > maxDate);
                return !(leftMinDate || rightMaxDate);
            }
        }
        return true;
    }

}
