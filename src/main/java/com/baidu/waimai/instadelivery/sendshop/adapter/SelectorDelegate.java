/*
 * Maps items to view types using DelegateListAdapter's resolver: selectable items are 1, checked
 * ones are 2 and the rest are 0. mapIndex then turns a view type into a layout id.
 */
package com.baidu.waimai.instadelivery.sendshop.adapter;

import com.baidu.waimai.instadelivery.callback.ValueMapper;

final class SelectorDelegate implements ValueMapper {

    final DelegateListAdapter adapter;

    SelectorDelegate(DelegateListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int mapItem(Object item) {
        return adapter.typeResolver.canSelect(item) ? 1 : (adapter.typeResolver.isChecked(item) ? 2 : 0);
    }

    @Override
    public final int mapIndex(int index) {
        return adapter.typeResolver.getViewType(index);
    }
}
