/*
 * Binds one saved shipping-origin shop to each list row. The base adapter supplies the row
 * inflated from item_sendshop_list, and bindView fills it in and wires the edit button to
 * ShopItemEditClickListener.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.ui.ViewCache;

/**
 * 发货起点管理的 adapter
 */
public final class SendShopItemAdapter extends InflatingAdapter {
    @Override
    public final View bindView(int iPosition, View oConvertView, Object oItem) {
        // Every item in this adapter must be a ShopListModel.Shop, or the cast throws
        // ClassCastException.
        ShopListModel.Shop shop = (ShopListModel.Shop) oItem;
        // Only the first row shows the top line. Using INVISIBLE rather than GONE keeps the line's
        // space in every row.
        ViewCache.findViewByIdCached(oConvertView, R.id.v_top_line).setVisibility( iPosition == 0 ? View.VISIBLE : View.INVISIBLE);
        TextView tv_name = (TextView) ViewCache.findViewByIdCached(oConvertView,R.id.tv_sendshop_name);
        TextView tv_phone = (TextView) ViewCache.findViewByIdCached(oConvertView,R.id.tv_sendshop_phone);
        TextView tv_address = (TextView) ViewCache.findViewByIdCached(oConvertView,R.id.tv_sendshop_address);
        ImageButton ib_edit = (ImageButton) ViewCache.findViewByIdCached(oConvertView,R.id.ib_sendshop_edit);
        tv_name.setText(shop.getName());
        tv_phone.setText(shop.getPhone());
        // 地址前加上城市名
        tv_address.setText(shop.getCity_name()+" "+shop.getAddress());
        // A new listener is set on each bind, so a recycled row edits the shop it now shows.
        ib_edit.setOnClickListener(new ShopItemEditClickListener(this,shop));
        return oConvertView;
    }

    public SendShopItemAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_sendshop_list;
    }
}
