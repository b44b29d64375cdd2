package com.baidu.waimai.instadelivery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.AddOrder.PhoneSugModel;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class PhoneSugAdapter extends InflatingAdapter {

    public PhoneSugAdapter(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.item_phonelist;
    }

    @Override
    protected final View bindView(int position, View convertView, Object data) {

        PhoneSugModel.PhoneSugItem sug = (PhoneSugModel.PhoneSugItem) data;

        TextView tv_sug = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_sug);
        TextView tv_address = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_sug_address);

        tv_sug.setText(sug.getPhone());

        // The second line is the POI name, plus "/" and the address only when an address exists.
        // A null name is treated as empty so the row never shows "null/address".
        String text = sug.getPoi_name() == null ? "" : sug.getPoi_name();
        if (!TextUtils.isEmpty(sug.getAddress())) {
            text += "/";
            text += sug.getAddress();
        }
        tv_address.setText(text);

        return convertView;
    }
}
