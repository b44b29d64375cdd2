/*
 * Shows POI suggestions in item_suglist rows, with the suggestion's POI name on the first line and
 * its address on the second.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.AddOrder.PoiSugModel;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class PoiSugAdapter extends InflatingAdapter {

    public PoiSugAdapter(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.item_suglist;
    }

    @Override
    protected final View bindView(int position, View convertView, Object data) {

        // Items must be PoiSugModel.PoiModel. Values go to setText as they are, so a null name or
        // address leaves that line blank, because TextView shows null as empty text.
        PoiSugModel.PoiModel sug = (PoiSugModel.PoiModel) data;

        TextView tv_sug = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_sug);
        TextView tv_address = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_sug_address);

        tv_sug.setText(sug.getPoiName());
        tv_address.setText(sug.getAddress());

        return convertView;
    }
}
