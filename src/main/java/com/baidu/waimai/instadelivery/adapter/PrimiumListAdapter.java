/*
 * Renders name and delta rows from NameValue. A non-empty value is shown as given, in red when it
 * contains "-" or "+" and in black_66 otherwise. An empty value clears the price text and resets
 * it to black_66. The name is set in both branches.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.NameValue;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class PrimiumListAdapter extends InflatingAdapter {

    public PrimiumListAdapter(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.item_primiumlist;
    }

    @Override
    protected final View bindView(int position, View convertView, Object data) {

        NameValue nameValue = (NameValue) data;

        TextView tv_text = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_pricelist_text);
        TextView tv_price = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_pricelist_price);

        String delta = nameValue.getValue();

        if (!TextUtils.isEmpty(delta)) {
            tv_price.setText(delta);
            // This is a substring test, so a sign anywhere counts: "+￥2" and "1-2" are both red,
            // while "￥2" is black_66.
            if (delta.contains("-") || delta.contains("+")) {
                tv_price.setTextColor(AppUtils.getResColor(R.color.red));
            } else {
                tv_price.setTextColor(AppUtils.getResColor(R.color.black_66));
            }
            tv_text.setText(nameValue.getName());
        } else {
            // The text and colour are reset because the row view may be reused from an item that
            // had a red value.
            tv_price.setText("");
            tv_price.setTextColor(AppUtils.getResColor(R.color.black_66));
            tv_text.setText(nameValue.getName());
        }

        return convertView;
    }
}
