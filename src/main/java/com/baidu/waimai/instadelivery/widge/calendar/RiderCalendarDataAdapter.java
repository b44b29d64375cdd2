/*
 * Backs a page's GridView with RiderCalendarCell items and draws each cell from its flags as
 * selected, enabled or disabled, with padding days of neighbouring months left blank. setData
 * replaces the list and redraws. The click listener handed in by the page goes only on enabled
 * cells, and each cell view carries its cell as its tag so the listener can read it.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RiderCalendarDataAdapter extends BaseAdapter implements
        Serializable {
    private Context mContext;
    /**
     * Holds its own list; setData copies the elements, so later changes to the caller's list do
     * not show here, though the cell objects are shared.
     */
    private List<RiderCalendarCell> mGroup = new ArrayList<RiderCalendarCell>();
    /**
     * Background drawable for the selected cell, set through setResids.
     */
    private int mHighLightResid;
    private int mDefaultResid;
    private View.OnClickListener mOnClickListener;

    public RiderCalendarDataAdapter(Context context) {
        super();
        mContext = context;
    }

    public final void setResids(int selectedResid, int defaultResid) {
        this.mHighLightResid = selectedResid;
        this.mDefaultResid = defaultResid;
    }

    public final void setOnCellClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Null or empty input leaves the grid empty; the page's clearData relies on passing null.
     */
    public final void setData(List<RiderCalendarCell> group) {
        mGroup.clear();
        if (group != null && group.size() > 0) {
            mGroup.addAll(group);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated once and found through the holder tag on reuse, so each branch below
        // must set all the state it uses, because a reused view keeps the previous cell's colours
        // and listener.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.calendar_grid_item,
                    null);
            holder.cellView = (LinearLayout) convertView
                    .findViewById(R.id.ll_item_calendar);
            holder.dayText = (TextView) convertView
                    .findViewById(R.id.calendar_grid_item_tv);
            holder.countText = (TextView) convertView.findViewById(R.id.calendar_grid_item_tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RiderCalendarCell cell = (RiderCalendarCell) getItem(position);
        if (cell != null) {
            // CellClickListener reads this tag to learn which date was tapped.
            holder.cellView.setTag(cell);
            holder.dayText.setText(cell.day + "");
            // Padding days show no number and take no taps; isCellEnabled also marks them
            // disabled, so the disabled branch below sets their look.
            if (cell.witchMonth != MonthType.CURRENT_MONTH) {
                holder.dayText.setText("");
                holder.countText.setText("");
                holder.cellView.setOnClickListener(null);
            }
            if (cell.isEnable) {
                if (cell.isSelected) {
                    holder.cellView.setBackgroundResource(mHighLightResid);
                    holder.dayText
                            .setTextColor(AppUtils.getColor2(R.color.white));
                    holder.cellView.setOnClickListener(mOnClickListener);
                } else {
                    holder.cellView.setBackgroundResource(R.color.white);
                    holder.dayText.setTextColor(Color.parseColor("#333333"));
                    holder.cellView.setOnClickListener(mOnClickListener);
                    // This selector replaces the white background set above and gives the normal
                    // unselected look.
                    holder.cellView.setBackgroundResource(R.drawable.calendar_grid_item_normal_selector);
                }
            } else {
                // Disabled days get a white background, grey text and no listener, so taps on them
                // do nothing.
                holder.cellView.setBackgroundResource(R.color.white);
                holder.dayText.setTextColor(Color.parseColor("#d9d9d9"));
                holder.cellView.setOnClickListener(null);
                holder.countText.setText("");
            }

        }
        return convertView;
    }

    @Override
    public int getCount() {
        return mGroup.size();
    }

    @Override
    public Object getItem(int index) {
        // An index out of range gives null, which getView skips, leaving the view as it was.
        if (index >= 0 && index < mGroup.size()) {
            return mGroup.get(index);
        }
        return null;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    private final class ViewHolder {
        LinearLayout cellView;
        TextView dayText;
        TextView countText;
    }
}
