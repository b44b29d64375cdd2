/*
 * Abstract BaseListAdapter that adds a positions list, which starts empty, and an enabled flag,
 * which starts true.
 */
package com.baidu.waimai.rider.base;

import android.content.Context;

import com.baidu.lbs.comwmlib.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexedAdapter<T> extends BaseListAdapter<T> {
    private boolean enabled;
    protected final List<Integer> positions;

    public IndexedAdapter(Context context) {
        super(context);
        this.positions = new ArrayList<>();
        this.enabled = true;
    }

    @Override // com.baidu.lbs.comwmlib.BaseListAdapter
    public final void setItems(List<T> array) {
        super.setItems(array);
    }
}
