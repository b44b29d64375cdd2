/*
 * Renders name and price rows: the value string is parsed as money, and negative amounts show in
 * red with a leading minus while all others show in black_33. The name fills the text column.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.NameValue;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class PriceListAdapter extends InflatingAdapter {

    public PriceListAdapter(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.item_pricelist;
    }

    @Override
    protected final View bindView(int position, View convertView, Object data) {

        NameValue nameValue = (NameValue) data;

        TextView tv_text = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_pricelist_text);
        TextView tv_price = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_pricelist_price);

        // Math.abs keeps the sign out of the number, so the minus comes only from the format
        // string. For example, -3.5 gives "-￥3.5" and 2.0 gives "￥2.0", since %s prints the
        // double's toString.
        double price = AppUtils.parseMoney(nameValue.getValue());
        if (price < 0) {
            tv_price.setTextColor(AppUtils.getResColor(R.color.red));
            tv_price.setText(String.format("-￥%s", Math.abs(price)));
        } else {
            tv_price.setTextColor(AppUtils.getResColor(R.color.black_33));
            tv_price.setText(String.format("￥%s", Math.abs(price)));
        }
        tv_text.setText(nameValue.getName());

        return convertView;
    }
}
