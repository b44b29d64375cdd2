/*
 * Wraps a focusable popup window that holds a calendar view inflated from a layout, and passes
 * date setting and date-selection listeners on to that calendar. The constructor builds the whole
 * view tree, so every other method can be called right after construction. A click on the layout's
 * background view dismisses the popup through a separate listener that holds this object.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.waimai.instadelivery.R;

public final class CalendarPopup {
    private PopupWindow popupWindow;
    private View popupView;
    private Context context;
    private View anchorView;
    private RiderCalendarView calendarView;
    private View bgView;
    private boolean calendarEnabled = false;
    private View.OnClickListener bgClickListener;

    public CalendarPopup(Context context, View anchor) {
        bgClickListener = new PopupBackgroundClickListener(this);
        this.context = context;
        anchorView = anchor;

        popupWindow = new PopupWindow(-1, -2);
        popupWindow.setBackgroundDrawable(new ColorDrawable(16777215));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupView = View.inflate(context, R.layout.calendar_popup, null);
        popupWindow.setContentView(popupView);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);

        bgView = popupView.findViewById(R.id.calendar_pop_bg);
        // Background clicks go to PopupBackgroundClickListener, which calls dismiss() on this
        // popup.
        bgView.setOnClickListener(bgClickListener);

        calendarView = (RiderCalendarView) popupView.findViewById(R.id.calendar_pop_calendar);
        calendarView.setFocusable(true);
        // calendarEnabled is still false at this point, so the calendar starts out not clearable.
        calendarView.setClearable(calendarEnabled);
    }

    public final PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public final void dismiss() {
        try {
            popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isShowing() {
        return popupWindow.isShowing();
    }

    public final void setDate(int year, int month, int date) {
        calendarView.setSelectedDate(year, month, date);
    }

    /**
     * The long value is passed to the calendar's setDateRange, not to setSelectedDate.
     */
    public final void setSelectedTime(long date) {
        calendarView.setDateRange(date);
    }

    public final void setDateSelectListener(RiderCalendarAdapter.OnDateSelectedListener listener) {
        calendarView.addDateListener(listener);
    }

    public final void setDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }
}
