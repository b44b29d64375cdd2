/*
 * Lists shops to choose from: each row shows name, phone and city plus address, marks the selected
 * shop with an icon, and routes row and edit-button taps to listeners. When a city id is stored,
 * the first row shows the current-location label, and a "其他城市地址" header marks where out-of-city
 * shops start. Selection needs both wl_shop_id and city id to match, in bindView and in
 * findSelectedShop.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class ShopChooseAdapter extends InflatingAdapter {

    /**
     * Package-private so ShopItemClickListener can read it; while it is null, row taps do nothing.
     */
    ShopSelectListener listener;

    private String selectedShopId;
    private String cityId;

    public ShopChooseAdapter(Context context) {
        super(context);
        // The city id is read once, at construction. The labels in bindView use this copy, while
        // the selection checks read UserInfoStore again on every call.
        cityId = UserInfoStore.getInstance().getCityId();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.item_chooseshop_list;
    }

    @Override
    public final View bindView(int position, View convertView, Object data) {

        ShopListModel.Shop item = (ShopListModel.Shop) data;

        TextView tv_name = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_sendshop_name);
        TextView tv_phone = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_sendshop_phone);
        TextView tv_address = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_sendshop_address);
        TextView tv_city = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_city);
        TextView tv_now_city = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_now_city);
        ImageButton ib_edit = (ImageButton) ViewCache.findViewByIdCached(convertView, R.id.ib_sendshop_edit);
        ImageView iv_icon = (ImageView) ViewCache.findViewByIdCached(convertView, R.id.iv_icon);
        RelativeLayout rl_address = (RelativeLayout) ViewCache.findViewByIdCached(convertView, R.id.rl_address);

        tv_name.setText(item.getName());
        tv_phone.setText(item.getPhone());
        tv_address.setText(item.getCity_name() + " " + item.getAddress());
        if (!TextUtils.isEmpty(cityId)) {
            // 加上定位城市信息
            if (position == 0) {
                tv_now_city.setVisibility(View.VISIBLE);
                tv_now_city.setText(String.format("当前定位：%s", UserInfoStore.getInstance().getCityName()));
            } else {
                tv_now_city.setVisibility(View.GONE);
            }

            // 加上外地标志
            if (!cityId.equals(((ShopListModel.Shop) getDataList().get(position)).getCity_id())
                    && (position - 1 < 0
                    || cityId.equals(((ShopListModel.Shop) getDataList().get(position - 1)).getCity_id()))) {
                // Reached when this shop is outside the stored city and is either the first row or
                // follows an in-city row. For example, with cities [A, A, B, C] and cityId A, only
                // the B row (position 2) gets the header, because C follows B.
                tv_city.setText("其他城市地址");
                tv_city.setVisibility(View.VISIBLE);
            } else {
                tv_city.setVisibility(View.GONE);
            }
        } else {
            tv_city.setVisibility(View.GONE);
        }


        // Both listeners are created on each bind so that they carry this row's shop, replacing
        // those from the row's last use.
        rl_address.setOnClickListener(new ShopItemClickListener(this, item));
        // getWl_shop_id must be non-null here, or this throws. Matching
        // the city as well keeps a same-id shop in another city from showing as chosen.
        boolean isCurrentSelect = item.getWl_shop_id().equals(selectedShopId) &&
                (item.getCity_id() != null && item.getCity_id().equals(UserInfoStore.getInstance().getCityId()));

        if (isCurrentSelect) {
            iv_icon.setVisibility(View.VISIBLE);
        } else {
            iv_icon.setVisibility(View.GONE);
        }

        ib_edit.setOnClickListener(new ShopEditClickListener(this, item));

        return convertView;
    }

    /**
     * The setters only store values; rows already on screen keep their old icon until they are
     * bound again.
     */
    public final void setListener(ShopSelectListener listener) {
        this.listener = listener;
    }

    public final void setSelectedShopId(String selectedShopId) {
        this.selectedShopId = selectedShopId;
    }

    /**
     * Linear scan that returns the first shop whose wl_shop_id equals the selected id and whose
     * city id equals the one in UserInfoStore. It returns null when no id is set, the list is
     * null, or nothing matches.
     */
    public final ShopListModel.Shop findSelectedShop() {
        ShopListModel.Shop selectedShop = null;
        if (TextUtils.isEmpty(this.selectedShopId)) {
            return selectedShop;
        }
        if (getDataList() != null) {
            for (Object data : getDataList()) {
                ShopListModel.Shop shop = (ShopListModel.Shop) data;
                if (this.selectedShopId.equals(shop.getWl_shop_id()) && (shop.getCity_id() != null
                        && shop.getCity_id()
                        .equals(UserInfoStore.getInstance().getCityId()))) {
                    return shop;
                }
            }
        }
        return selectedShop;
    }

    /**
     * Called by ShopItemClickListener with the shop of the tapped row.
     */
    public interface ShopSelectListener {
        void onShopSelected(ShopListModel.Shop shop);
    }

}
