/*
 * Builds the month grids shown by RiderCalendarView's pager and keeps one selected date across
 * them. buildPageData turns a pager position into a MonthData by stepping MonthDisplayHelper from
 * today's month; results are cached per position, and refreshCellStates recomputes the enabled,
 * today and selected flags on cached months. A tap on a cell reaches onCellSelected, which copies
 * the date into selectedCell, refreshes the visible page and its neighbours, then notifies the
 * date listeners. onCellSelected writes into an existing selectedCell, which selectDate or a build
 * of the page showing today creates.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import android.content.Context;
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
 * Pager over months. Position 500 is the month current when a page is built, and each step of one
 * position is one month. Page views are reused by position % OFFSET, so positions four apart share
 * a view; a page built while an older page still holds the view takes it over, and that older
 * page's destroyItem then leaves it alone.
 */
public class RiderCalendarAdapter extends PagerAdapter implements
        RiderCalendarPageView.OnCellSelectedListener {

    /**
     * Receives the chosen date with a 1-based month, as stored in the cells.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    Context context;
    RiderCalendarView calendarView;

    /**
     * The four page views made in the constructor; each pager position uses the one at position %
     * OFFSET.
     */
    private List<RiderCalendarPageView> pageViews;
    // position each reusable page view currently shows, indexed by position % OFFSET
    private final int[] viewPositions = new int[OFFSET];
    /**
     * Month data per pager position, filled on first build; entries are never removed here, so
     * later changes refresh the flags in place instead of rebuilding.
     */
    private SparseArray<MonthData> monthCache;

    /**
     * Filled by RiderCalendarView.addDateListener; duplicates are skipped.
     */
    private List<OnDateSelectedListener> listeners;

    // minimum date of the calendar, -1 means no minimum date limit
    private long minDate = -1;

    // maximum date of the calendar, -1 means no maximum date limit
    private long maxDate = -1;

    private static final int OFFSET = 4;
    /**
     * Pager position of the visible page, set from RiderCalendarView.onPageSelected;
     * onCellSelected uses it to find which cached months to refresh.
     */
    private int currentPosition = 500;

    /**
     * Today's date, read the first time a build or refresh finds any part at zero; once set it is
     * not read again, so a long-lived adapter keeps the first day it saw.
     */
    private int todayYear = 0;
    private int todayMonth = 0;
    private int todayDay = 0;

    /**
     * The single selection shared by all pages, kept as a separate object; cells match it by year,
     * month and day, and only when their witchMonth is CURRENT_MONTH.
     */
    private RiderCalendarCell selectedCell;


    public RiderCalendarAdapter(Context context, RiderCalendarView calendarView) {
        pageViews = new ArrayList<>(OFFSET);
        monthCache = new SparseArray<>();
        listeners = new ArrayList<>();
        this.context = context;
        this.calendarView = calendarView;
        // The adapter listens on every page view, so a tap on any page reaches onCellSelected.
        for (int i = 0; i < OFFSET; i++) {
            RiderCalendarPageView pageView = new RiderCalendarPageView(this.context);
            pageView.addListener(this);
            pageViews.add(pageView);
        }
    }

    public final void addListener(OnDateSelectedListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public final void clearListeners() {
        this.listeners.clear();
    }

    public final void setResids(int selectedResid, int defaultResid) {
        for (RiderCalendarPageView pageView : this.pageViews) {
            pageView.setResids(selectedResid,defaultResid);
        }
    }

    /**
     * Both bounds are epoch milliseconds, with -1 for no bound. Months already cached pick up a
     * new range only when refreshCellStates runs on them, for example on the next instantiateItem.
     */
    public final void setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    public final void selectDate(int year, int month, int day) {
        // Starts at today's month as position 500 and steps one month at a time until the helper
        // shows the requested month. Example: today in month 3 and a request for month 5 of the
        // same year steps twice to 502; a request for month 11 of the previous year steps back
        // four months to 496.
        final MonthDisplayHelper helper = new MonthDisplayHelper(Calendar
                .getInstance().get(Calendar.YEAR), Calendar.getInstance()
                .get(Calendar.MONTH));
        int position = 500;
        int currentYear = helper.getYear();
        int currentMonth = helper.getMonth() + 1;
        if (year > currentYear) {
            while (year != helper.getYear() || month != helper.getMonth() + 1) {
                helper.nextMonth();
                position++;
            }
        } else if (year < currentYear) {
            while (year != helper.getYear() || month != helper.getMonth() + 1) {
                helper.previousMonth();
                position--;
            }
        } else {
            // Same year, so only the month has to match; an equal month leaves position at 500.
            if (month > currentMonth) {
                while (month != helper.getMonth() + 1) {
                    helper.nextMonth();
                    position++;
                }
            } else if (month < currentMonth) {
                while (month != helper.getMonth() + 1) {
                    helper.previousMonth();
                    position--;
                }
            }
        }
        // The shared selection is created on first use; the requested day is stored as given.
        if(selectedCell == null) {
            selectedCell = new RiderCalendarCell();
        }
        selectedCell.year = year;
        selectedCell.month = month;
        selectedCell.day = day;
        selectedCell.witchMonth = MonthType.CURRENT_MONTH;
        // Moves the pager to the target page; the loop below then refreshes or builds the target
        // month and both its neighbours itself.
        this.calendarView.setPage(position);
        // Steps back one month so that i = 0, 1, 2 covers position - 1, position and position + 1.
        position--;
        for (int i = 0; i < 3; i++) {
            MonthData data;
            // A cached month has its flags recomputed against the new selection; a new month is
            // built with the selection already applied.
            if (monthCache.get(position + i) != null) {
                refreshCellStates(position + i);
                data = monthCache.get(position + i);
            } else {
                data = buildPageData(position + i);
                monthCache.put(position + i, data);
            }
            // Example: positions 501, 502 and 503 go to views 1, 2 and 3.
            this.pageViews.get((position + i) % OFFSET).setMonthData(data);
        }
    }

    public final void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * Uses the same cache as instantiateItem but does not refresh flags; RiderCalendarView reads
     * only the title fields from the result.
     */
    public final MonthData getPageData(int position) {
        MonthData data;
        if (monthCache.get(position) == null) {
            data = buildPageData(position);
            monthCache.put(position, data);
        } else {
            data = monthCache.get(position);
        }
        return data;
    }

    @Override
    public int getCount() {
        // With today's month at 500, positions 0 to 999 reach 500 months back and 499 months
        // forward.
        return 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final RiderCalendarPageView pageView = this.pageViews.get(position
                % OFFSET);
        MonthData data;
        if (monthCache.get(position) == null) {
            data = buildPageData(position);
            monthCache.put(position, data);
        } else {
            refreshCellStates(position);
            data = monthCache.get(position);
        }
        pageView.setMonthData(data);
        // A view can have only one parent, so addView would throw if the reused view were still
        // attached elsewhere.
        if (pageView.getParent() != null) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }
        // Records which position now owns the shared view, for the check in destroyItem.
        viewPositions[position % OFFSET] = position;
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final RiderCalendarPageView pageView = this.pageViews.get(position
                % OFFSET);
        // Example: positions 499 and 503 both use view 3; once 503 is built, viewPositions[3] is
        // 503, so destroying 499 leaves the view attached.
        if (viewPositions[position % OFFSET] != position) {
            return;
        }
        pageView.clearData();
        container.removeView(pageView);
    }

    /**
     * Each step moves one month, so building a page costs one step per month of distance from
     * position 500.
     */
    private static void moveForward(int n, MonthDisplayHelper helper) {
        for (int i = 0; i < n; i++) {
            helper.nextMonth();
        }
    }

    private static void moveBackward(int n, MonthDisplayHelper helper) {
        for (int i = 0; i < n; i++) {
            helper.previousMonth();
        }
    }

    /**
     * 刷新cell状态属性 支持对上个月/下个月/上年/下年刷新
     */
    private void refreshCellStates(int position) {
        // Recomputes the flags in place from the current range, today and selectedCell; the month
        // at this position must already be in monthCache.
        final MonthData data = monthCache.get(position);
        if (todayYear == 0 || todayMonth == 0 || todayDay == 0) {
            Calendar now = Calendar.getInstance();
            todayYear = now.get(Calendar.YEAR);
            todayMonth = now.get(Calendar.MONTH) + 1;
            todayDay = now.get(Calendar.DAY_OF_MONTH);
        }
        for (RiderCalendarCell cell : data.cells) {
            //更新所有cell是否可用
            cell.isEnable = isCellEnabled(cell);
            if (cell.year == todayYear && cell.month == todayMonth
                    && cell.day == todayDay && cell.witchMonth == MonthType.CURRENT_MONTH) {
                cell.isDefault = true;// 当前月的今天自动选中
            } else {
                cell.isDefault = false;
            }
            //更新所有cell选中状态
            if (selectedCell == null) {
                if (cell.isDefault) {
                    cell.isSelected = true;
                    selectedCell = new RiderCalendarCell();
                    selectedCell.year = cell.year;
                    selectedCell.month = cell.month;
                    selectedCell.day = cell.day;
                    selectedCell.witchMonth = cell.witchMonth;
                } else {
                    cell.isSelected = false;
                }
            } else {
                // Padding cells carry this page's year and month (see buildPageData), so requiring
                // CURRENT_MONTH keeps them from matching.
                if (cell.year == selectedCell.year && cell.month == selectedCell.month
                        && cell.day == selectedCell.day && cell.witchMonth == MonthType.CURRENT_MONTH) {
                    cell.isSelected = true;
                } else {
                    cell.isSelected = false;
                }
            }
        }
    }

    /**
     * The month is today's month moved by the distance from 500. Example: position 498 is two
     * months back; if today is in month 2, that gives month 12 of the previous year, with
     * prevMonth 11 and nextMonth 1.
     */
    private MonthData buildPageData(int position) {
        List<RiderCalendarCell> dates = new ArrayList<>();
        MonthDisplayHelper helper = new MonthDisplayHelper(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(
                Calendar.MONTH));
        if (position > 500) {
            moveForward(position - 500, helper);
        } else {
            moveBackward(500 - position, helper);
        }
        int year = helper.getYear();
        int month = helper.getMonth() + 1;

        // Only the month number wraps, for the title labels; no year is stored for the
        // neighbouring months.
        int prevMonth = month - 1;
        if (prevMonth <= 0) {
            prevMonth = 12;
        }
        int nextMonth = month + 1;
        if (nextMonth > 12) {
            nextMonth = 1;
        }
        // MonthDisplayHelper lays a month out in 6 rows of 7 and pads them with days of the
        // neighbouring months, so a page holds up to 42 cells.
        for (int i = 0; i < 6; i++) {
            final int[] week = helper.getDigitsForRow(i);
            if (week != null && week.length > 0) {
                for (int j = 0; j < week.length; j++) {
                    RiderCalendarCell date = new RiderCalendarCell();
                    // Every cell takes this page's year and month, padding days included, so
                    // witchMonth alone marks them; for that reason the enabled, today and
                    // selection checks all test for CURRENT_MONTH.
                    date.year = helper.getYear();
                    date.month = helper.getMonth() + 1;
                    date.day = week[j];
                    if (helper.isWithinCurrentMonth(i, j)) {
                        date.witchMonth = MonthType.CURRENT_MONTH;
                    } else {
                        // Padding in the first row comes before the 1st, so it belongs to the
                        // previous month; padding in later rows belongs to the next month.
                        if (i == 0) {
                            date.witchMonth = MonthType.PREV_MONTH;
                        } else {
                            date.witchMonth = MonthType.NEXT_MONTH;
                        }
                    }
                    //更新所有cell是否可用
                    date.isEnable = isCellEnabled(date);
                    if (todayYear == 0 || todayMonth == 0 || todayDay == 0) {
                        Calendar now = Calendar.getInstance();
                        todayYear = now.get(Calendar.YEAR);
                        todayMonth = now.get(Calendar.MONTH) + 1;
                        todayDay = now.get(Calendar.DAY_OF_MONTH);
                    }

                    if (date.year == todayYear && date.month == todayMonth
                            && date.day == todayDay && date.witchMonth == MonthType.CURRENT_MONTH) {
                        date.isDefault = true;// 当前月的今天自动选中
                    } else {
                        date.isDefault = false;
                    }
                    //更新所有cell选中状态
                    if (selectedCell == null) {
                        if (date.isDefault) {
                            date.isSelected = true;
                            selectedCell = new RiderCalendarCell();
                            selectedCell.year = date.year;
                            selectedCell.month = date.month;
                            selectedCell.day = date.day;
                            selectedCell.witchMonth = date.witchMonth;
                        } else {
                            date.isSelected = false;
                        }
                    } else {
                        if (date.year == selectedCell.year && date.month == selectedCell.month
                                && date.day == selectedCell.day && date.witchMonth == MonthType.CURRENT_MONTH) {
                            date.isSelected = true;
                        } else {
                            date.isSelected = false;
                        }
                    }
                    dates.add(date);
                }
            }
        }

        final MonthData data = new MonthData();
        data.year = year;
        data.month = month;
        data.prevMonth = prevMonth;
        data.nextMonth = nextMonth;
        data.cells = dates;
        return data;
    }

    /**
     * A null cell counts as enabled and a padding cell is never enabled. Any other day's local
     * midnight, built by GregorianCalendar with a 0-based month, is compared in milliseconds with
     * the bounds; both bounds are inclusive and -1 turns a bound off.
     */
    private boolean isCellEnabled(RiderCalendarCell cell) {
        boolean result = true;
        if (cell == null) {
            return result;
        }
        if (cell.witchMonth != MonthType.CURRENT_MONTH) {
            return false;
        }
        GregorianCalendar calendar = new GregorianCalendar(cell.year, cell.month - 1,
                cell.day);
        long time = calendar.getTime().getTime();
        if ((minDate != -1 && time < minDate)
                || (maxDate != -1 && time > maxDate)) {
            result = false;
        }
        return result;
    }

    @Override
    public final void onCellSelected(RiderCalendarCell cell) {
        // reset year month day
        this.selectedCell.year = cell.year;
        this.selectedCell.month = cell.month;
        this.selectedCell.day = cell.day;
        this.selectedCell.witchMonth = cell.witchMonth;

        // Refreshes the visible month and both neighbours so a selection shown on any of them is
        // redrawn; months farther away catch up when instantiateItem refreshes them.
        int currentPosition = this.currentPosition;
        // 判断日期更改 先刷新当前界面的日期dates，之后再更新界面
        refreshCellStates(currentPosition);
        this.pageViews.get(currentPosition % OFFSET).setMonthData(
                monthCache.get(currentPosition));
        refreshCellStates(currentPosition - 1);
        this.pageViews.get((currentPosition - 1) % OFFSET).setMonthData(
                monthCache.get(currentPosition - 1));
        refreshCellStates(currentPosition + 1);
        this.pageViews.get((currentPosition + 1) % OFFSET).setMonthData(
                monthCache.get(currentPosition + 1));

        // Listeners hear of the new date only after the pages are redrawn.
        for (OnDateSelectedListener listener : listeners) {
            listener.onDateSelected(cell.year, cell.month, cell.day);
        }
    }

}
