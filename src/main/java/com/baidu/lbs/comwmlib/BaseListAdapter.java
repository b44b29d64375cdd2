package com.baidu.lbs.comwmlib;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items; subclasses supply getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> mDataList = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * Out-of-range positions give null.
     */
    @Override
    public T getItem(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the items with a copy that holds no null elements (null empties the list) and
     * redraws. For example, [a, null, b] gives a count of 2.
     */
    public void setData(List<T> list) {
        mDataList = new ArrayList<T>();
        if (list != null) {
            for (T item : list) {
                if (item != null) {
                    mDataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    public List<T> getDataList() {
        return mDataList;
    }
}
