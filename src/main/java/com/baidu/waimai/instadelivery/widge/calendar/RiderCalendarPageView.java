/*
 * One month page: a GridView inflated from a layout, with cells drawn by a
 * RiderCalendarDataAdapter. setMonthData hands a MonthData's cell list to that adapter. Taps on
 * enabled cells pass through a CellClickListener to each registered OnCellSelectedListener, which
 * for this calendar is the RiderCalendarAdapter that creates the page.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.baidu.waimai.instadelivery.R;

import java.util.ArrayList;
import java.util.List;

public class RiderCalendarPageView extends LinearLayout {

    public interface OnCellSelectedListener {
        void onCellSelected(RiderCalendarCell cell);
    }

    private Context context;
    /**
     * Package-visible so that CellClickListener can loop over it; addListener skips duplicates.
     */
    List<OnCellSelectedListener> listeners;
    private View.OnClickListener cellClickListener;

    private int year;
    private int month;
    private int prevMonth;
    private int nextMonth;
    private List<RiderCalendarCell> cells;
    private GridView gridView;
    private RiderCalendarDataAdapter adapter;

    public RiderCalendarPageView(Context context) {
        super(context);
        listeners = new ArrayList<>();
        cellClickListener = new CellClickListener(this);
        this.context = context;
        View view = View.inflate(this.context, R.layout.pager_calendar_view,
                this);
        gridView = (GridView) view.findViewById(R.id.calendar_grid);
        // A transparent selector hides the grid's own press highlight and leaves the cell
        // backgrounds to show the state.
        gridView.setSelector(android.R.color.transparent);
        adapter = new RiderCalendarDataAdapter(this.context);
        gridView.setAdapter(adapter);
        adapter.setOnCellClickListener(this.cellClickListener);
    }

    public final void addListener(OnCellSelectedListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public final void setResids(int selectedResid, int defaultResid) {
        adapter.setResids(selectedResid, defaultResid);
    }

    /**
     * The list is passed on, not copied here; the adapter copies the references, so this page and
     * the month cache share the same cell objects.
     */
    public final void setMonthData(MonthData data) {
        this.year = data.year;
        this.month = data.month;
        this.prevMonth = data.prevMonth;
        this.nextMonth = data.nextMonth;
        this.cells = data.cells;
        adapter.setData(this.cells);
    }

    /**
     * Empties the grid when the pager destroys the page; the view stays usable for another month.
     */
    public final void clearData() {
        this.cells = null;
        adapter.setData(this.cells);
    }

}
