/*
 * Click handler for a page's cells. It reads the RiderCalendarCell stored as the view's tag,
 * ignores missing or disabled cells, marks the cell selected and notifies every listener of the
 * page view.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import android.view.View;

final class CellClickListener implements View.OnClickListener {
    final RiderCalendarPageView pageView;

    CellClickListener(RiderCalendarPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        RiderCalendarCell selectedCell = (RiderCalendarCell) v.getTag();
        if (selectedCell != null && selectedCell.isEnable) {
            // Set at once for this cell; listeners such as the calendar adapter then recompute the
            // flags of all cells.
            selectedCell.isSelected = true;
            for (RiderCalendarPageView.OnCellSelectedListener listener : this.pageView.listeners) {
                listener.onCellSelected(selectedCell);
            }
        }
    }
}
