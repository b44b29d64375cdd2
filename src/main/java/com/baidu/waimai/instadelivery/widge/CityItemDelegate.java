/*
 * Supplies the city list adapter with per-row rules: which rows count as selectable or checked,
 * and which layout each view type inflates. None of its methods read the SelectCityView it holds.
 */
package com.baidu.waimai.instadelivery.widge;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.callback.ValueFilter;
import com.baidu.waimai.instadelivery.model.CityAdapterModel;

final class CityItemDelegate implements ValueFilter {
    final SelectCityView selectCityView;

    CityItemDelegate(SelectCityView selectCityView) {
        this.selectCityView = selectCityView;
    }

    @Override
    public final boolean canSelect(Object obj) {
        return ((CityAdapterModel) obj).isHeader();
    }

    @Override
    public final boolean isChecked(Object obj) {
        // Checked here means the row is a footer.
        return ((CityAdapterModel) obj).isFooter();
    }

    @Override
    public final int getViewType(int type) {
        if (1 == type) {
            return R.layout.activity_sug_search_header;
        }
        if (type == 0) {
            return R.layout.activity_sug_search_item;
        }
        return -1;
    }
}
