/*
 * List adapter that renders the day slots of one calendar page. replaceCells swaps the contents
 * and refreshes the list. getView inflates or reuses a day cell, tags its text view with its
 * CalendarCell and attaches the shared click listener, so that listener can read the tapped date
 * from the view's tag. Styling runs in a fixed order: the enabled colour, then the today
 * background, and finally the selection, which overrides both.
 */
package com.baidu.lbs.uilib.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 日历页面中日期格子的适配器
 */
public class CalendarDataAdapter extends BaseAdapter implements Serializable {

    private Context mContext;
    /**
     * Background resource for the selected day; mDefaultResid is the background for today.
     */
    private int mHighLightResid;
    private int mDefaultResid;
    private View.OnClickListener mOnClickListener;
    private List<CalendarCell> mGroup = new ArrayList<CalendarCell>();

    /**
     * @param cells CalendarCells
     */
    public final void replaceCells(List<CalendarCell> cells) {
        // The list is cleared first, so passing null or an empty list leaves the adapter empty.
        mGroup.clear();

        if (cells != null && cells.size() > 0) {
            mGroup.addAll(cells);
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.table_item, null);
            viewHolder.dayText = (TextView) convertView
                    .findViewById(R.id.day_text);

            convertView.setTag(viewHolder);

        } else {
            // A recycled row keeps its holder in its tag, so no view lookup is repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CalendarCell cell = (CalendarCell) getItem(position);

        if (cell != null) {
            // The click listener gets the tapped date back from this tag.
            viewHolder.dayText.setTag(cell);
            viewHolder.dayText.setOnClickListener(mOnClickListener);

            viewHolder.dayText.setText(cell.day + "");

            // Slots from other months show no number. Their enabled state is then set by isEnable
            // below, which CalendarAdapter always sets false for such slots.
            if (cell.witchMonth != MonthType.currentMonth) {
                viewHolder.dayText.setText(null);
                viewHolder.dayText.setEnabled(false);
            }

            // This runs after the out-of-month branch and overrides its setEnabled call.
            if (cell.isEnable) {
                viewHolder.dayText.setTextColor(Color.parseColor("#333333"));
                viewHolder.dayText.setEnabled(true);
            } else {
                viewHolder.dayText.setTextColor(Color.parseColor("#d9d9d9"));
                viewHolder.dayText.setEnabled(false);
            }

            if (cell.isDefault) {
                viewHolder.dayText.setBackgroundResource(mDefaultResid);
            } else {
                viewHolder.dayText.setBackgroundColor(Color.WHITE);
            }

            // Selection runs last, so it replaces the today background and the grey colour and
            // always leaves the day enabled.
            if (cell.isSelected) {
                viewHolder.dayText.setBackgroundResource(mHighLightResid);
                viewHolder.dayText.setTextColor(Color.WHITE);
                viewHolder.dayText.setEnabled(true);
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return mGroup.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position yields null, and getView then leaves the row unchanged.
        if (position >= 0 && position < mGroup.size()) {
            return mGroup.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private final class ViewHolder {

        private TextView dayText;

    }
}
