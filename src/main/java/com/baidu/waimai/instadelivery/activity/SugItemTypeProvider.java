/*
 * ValueFilter for the search result list that marks header rows as selectable, never reports a row
 * as checked, and maps view type 1 to the header layout and 0 to the item layout.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.callback.ValueFilter;
import com.baidu.waimai.instadelivery.model.ReceiveAddress;

/**
 * 搜索结果item类型转换
 */
final class SugItemTypeProvider implements ValueFilter {
    
    SugItemTypeProvider(SearchSugReceiveActivity activity) {

        this.activity = activity;
    }

    private final SearchSugReceiveActivity activity;

    @Override
    public final boolean canSelect(Object value) {
        final ReceiveAddress address = (ReceiveAddress) value;
        // The cast throws for non-ReceiveAddress values and a null value fails here.
        return address.isheader();
    }

    @Override
    public final boolean isChecked(Object value) {
        return false;
    }

    @Override
    public final int getViewType(int type) {
        if (1 == type) {
            return R.layout.activity_sug_search_header;
        } else if (type == 0) {
            return R.layout.activity_sug_search_item;
        } else {
            // Any other type gets -1.
            return -1;
        }
    }

}
