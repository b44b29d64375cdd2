/*
 * Binds one month page's cells into grid item views: replaceCells copies in the list and getView
 * sets each cell's day number, count label, colours, background and click listener. Counts come
 * from a static countMap keyed by RiderCalendarCell.toDateKey and shared by every instance.
 * Enabled cells get mOnClickListener and carry their cell as the container's tag; disabled cells
 * get no listener.
 */
package com.baidu.waimai.logisticslib.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.logisticslib.LogisticsResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RiderCalendarDataAdapter extends BaseAdapter implements Serializable {

    /**
     * Its own list, but the cell objects are shared with the caller.
     */
    private List<RiderCalendarCell> mGroup = new ArrayList<RiderCalendarCell>();
    private Context mContext;

    private int mDefaultResid;
    private int mHighLightResid;
    private View.OnClickListener mOnClickListener;

    /**
     * Maps yyyyMMdd keys to count text; static, so one map serves every adapter.
     */
    private static HashMap<String, String> countMap;

    /**
     * Null or empty input leaves the grid empty; either way the grid is redrawn.
     */
    public final void replaceCells(List<RiderCalendarCell> cells) {
        mGroup.clear();
        if (cells != null && cells.size() > 0) {
            mGroup.addAll(cells);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGroup.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null, and getView then leaves the view unbound.
        return (position >= 0 && position < mGroup.size()) ? mGroup.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Taken from the first parent seen and reused for inflation and resources.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // A view is inflated only when none is recycled; its child lookups are kept in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, LogisticsResources.layout.calendar_cell, null);
            holder.container = (LinearLayout) convertView.findViewById(LogisticsResources.id.cell_container);
            holder.dayText = (TextView) convertView.findViewById(LogisticsResources.id.tv_day);
            holder.countText = (TextView) convertView
                    .findViewById(LogisticsResources.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RiderCalendarCell cell = (RiderCalendarCell) getItem(position);
        if (cell != null) {
            // The clicked container's tag is this cell, so mOnClickListener can tell which day was
            // tapped.
            holder.container.setTag(cell);
            // Reset each time because a recycled view may have had the count hidden for an earlier
            // cell.
            holder.countText.setVisibility(View.VISIBLE);
            holder.dayText.setText("" + cell.day);
            // Out-of-month cells lose their text and listener; RiderCalendarAdapter builds them
            // with isEnable false, so they also fall to the disabled branch below.
            if (cell.witchMonth != DayType.CURRENT_MONTH) {
                holder.dayText.setText("");
                holder.countText.setText("");
                holder.container.setOnClickListener(null);
            }
            if (cell.isEnable) {
                if (cell.isSelected) {
                    holder.container.setBackgroundResource(mHighLightResid);
                    holder.dayText.setTextColor(mContext.getResources().getColor(LogisticsResources.color.calendar_cell_bg));
                    // A missing or empty count hides the label; "0" shows 0单; other values get 单
                    // appended, e.g. "12" shows 12单.
                    if (countMap != null && !TextUtils.isEmpty(countMap.get(cell.toDateKey()))) {
                        if ("0".equals(countMap.get(cell.toDateKey())) || TextUtils.isEmpty(countMap.get(cell.toDateKey()))) {
                            holder.countText.setText("0单");
                        } else {
                            holder.countText.setText(countMap.get(cell.toDateKey()) + "单");
                        }
                    } else {
                        holder.countText.setVisibility(View.GONE);
                    }
                    holder.container.setOnClickListener(mOnClickListener);
                    holder.countText.setTextColor(mContext.getResources().getColor(LogisticsResources.color.calendar_cell_bg));
                } else {
                    holder.container.setBackgroundColor(mContext.getResources().getColor(LogisticsResources.color.calendar_cell_bg));
                    holder.dayText.setTextColor(Color.parseColor("#333333"));
                    holder.container.setOnClickListener(mOnClickListener);

                    // 有效的时间,设置文字区域
                    if (countMap != null && !TextUtils.isEmpty(countMap.get(cell.toDateKey()))) {
                        if ("0".equals(countMap.get(cell.toDateKey())) || TextUtils.isEmpty(countMap.get(cell.toDateKey()))) {
                            holder.countText.setText("0单");
                            holder.countText.setTextColor(mContext.getResources().getColor(LogisticsResources.color.count_zero_text));
                        } else {
                            holder.countText.setText(countMap.get(cell.toDateKey()) + "单");
                            holder.countText.setTextColor(mContext.getResources().getColor(LogisticsResources.color.count_text));
                        }
                    } else {
                        holder.countText.setVisibility(View.GONE);
                    }
                    holder.container.setBackgroundResource(LogisticsResources.drawable.calendar_cell_default);
                }
            } else {
                // 标记不可点击区域
                holder.container.setBackgroundResource(LogisticsResources.color.calendar_cell_bg);
                // The count text is blanked while the label stays visible.
                holder.dayText.setTextColor(Color.parseColor("#d9d9d9"));
                holder.container.setOnClickListener(null);
                holder.countText.setText("");
            }
        }

        return convertView;
    }

    /**
     * Caches the three child views of one inflated cell layout.
     */
    private final class ViewHolder {
        TextView dayText;
        TextView countText;
        LinearLayout container;
    }

}
