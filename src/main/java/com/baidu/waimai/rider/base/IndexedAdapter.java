package com.baidu.waimai.rider.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexedAdapter<T> extends ListAdapterBase<T> {
    private boolean enabled;
    protected final List<Integer> positions;

    public IndexedAdapter(Context context) {
        super(context);
        this.positions = new ArrayList<>();
        this.enabled = true;
    }

    /**
     * Declared final, so subclasses cannot change how items are replaced.
     */
    @Override // com.baidu.waimai.rider.base.ListAdapterBase
    public final void setItems(List<T> array) {
        super.setItems(array);
    }
}
