/*
 * Selectable adapter whose view types and layouts come from a ValueFilter. The constructor
 * installs a SelectorDelegate that asks that resolver for both.
 */
package com.baidu.waimai.instadelivery.sendshop.adapter;

import android.content.Context;

import com.baidu.waimai.instadelivery.callback.ValueFilter;
import com.baidu.waimai.instadelivery.callback.ValueMapper;

import java.util.List;

/**
 * 类描述: < ListAdapter with delegate type resolver>
 */

public abstract class DelegateListAdapter<T> extends SelectableListAdapter<T> {
    ValueMapper<T> defaultSelector = new SelectorDelegate(this);
    ValueFilter<T> typeResolver;

    public DelegateListAdapter(Context cxt, List<T> data, ValueFilter<T> resolver) {
        super(cxt, data);
        typeResolver = resolver;
        // The selector must be set here, because SelectableListAdapter reads it for every view
        // type and every holder.
        selector = defaultSelector;
    }

    public final void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }
}
