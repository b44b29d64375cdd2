/*
 * ValueFilter for the delivery suggestion adapter, in which canSelect reports header rows,
 * isChecked reports footer rows, and getViewType maps a view type code to a layout resource.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.callback.ValueFilter;
import com.baidu.waimai.instadelivery.model.DeliveryAddress;

final class SearchSugDeliveryItemTypeHelper implements ValueFilter<DeliveryAddress> {
    final SearchSugDeliveryActivity activity;

    SearchSugDeliveryItemTypeHelper(SearchSugDeliveryActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean canSelect(DeliveryAddress data) {
        // The method reads data directly, so a null item throws NullPointerException here and in
        // isChecked.
        return data.isheader();
    }

    @Override
    public boolean isChecked(DeliveryAddress data) {
        return data.isFooter();
    }

    // Maps the item view type (0 item, 1 header, 2 footer) to its layout
    @Override
    public int getViewType(int viewType) {
        if (1 == viewType) {
            return R.layout.activity_sug_search_header;
        } else if (0 == viewType) {
            return R.layout.activity_sug_search_item;
        } else if (2 == viewType) {
            return R.layout.activity_sug_seatch_footer;
        } else {
            // Any code other than 0, 1 or 2 returns -1, which is not a layout resource id.
            return -1;
        }
    }
}
