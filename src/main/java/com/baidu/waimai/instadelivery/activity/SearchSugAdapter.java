/*
 * List adapter for receive-address search results that binds each ReceiveAddress into a row whose
 * layout comes from the ValueFilter given to DelegateListAdapter. Every non-null row gets its
 * click wiring from the activity; header rows then show a section icon and title, and ordinary
 * rows show address and contact text from the map or history model.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.callback.ValueFilter;
import com.baidu.waimai.instadelivery.model.ReceiveAddress;
import com.baidu.waimai.instadelivery.sendshop.adapter.DelegateListAdapter;
import com.baidu.waimai.instadelivery.sendshop.holder.ItemViewHolder;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.List;

/**
 * 内部适配器
 */
final class SearchSugAdapter extends DelegateListAdapter {
    
    SearchSugAdapter(SearchSugReceiveActivity activity, Context context, List dataSource, ValueFilter filter) {
        super(context, dataSource, filter);
        this.activity = activity;
    }

    private final SearchSugReceiveActivity activity;

    @Override
    protected final void bindItem(ItemViewHolder holder, Object item, int position) {
        // The cast assumes the data source holds only ReceiveAddress objects; anything else throws
        // ClassCastException.
        final ReceiveAddress address = (ReceiveAddress) item;
        if (address != null) {
            // Click wiring is done for headers too, before any view lookup.
            SearchSugReceiveActivity.bindItemClick(activity, holder, address);
            if (address.isheader()) {
                ImageView ivIcon = (ImageView) holder.findView(R.id.ivIcon);
                TextView tvTitle = (TextView) holder.findView(R.id.tvTitle);
                // isMapSug picks the section: false gives the history header, true the map one.
                if (!address.isMapSug()) {
                    ivIcon.setImageResource(R.drawable.history_address);
                    tvTitle.setText("历史取货地址");
                } else {
                    ivIcon.setImageResource(R.drawable.icon_mycenter_addr);
                    tvTitle.setText("地图推荐结果");
                }
            } else {
                TextView tvAddr = (TextView) holder.findView(R.id.tvAddr);
                TextView tvAddrHint = (TextView) holder.findView(R.id.tvAddrHint);
                if (address.isMapSug()) {
                    // A map row with no model leaves both text views untouched.
                    if (address.getMapSugListModel() != null) {
                        tvAddrHint.setText(address.getMapSugListModel().getAddress());
                        tvAddr.setText(address.getMapSugListModel().getName());
                    }
                } else {
                    if (address.getHistorySugListModel() != null) {
                        // Example: name A and phone 1 give the hint 'A    1' with four spaces; an
                        // empty name gives just '1'.
                        if (AppUtils.isEmptyText(address.getHistorySugListModel().getUser_name())) {
                            tvAddrHint.setText(address.getHistorySugListModel().getPhone());
                        } else {
                            tvAddrHint.setText(address.getHistorySugListModel().getUser_name() + "    " + address.getHistorySugListModel().getPhone());
                        }
                        // Place name and address join with one space; null parts appear as the
                        // text null.
                        tvAddr.setText(address.getHistorySugListModel().getPoi_name() + " " + address.getHistorySugListModel().getAddress());
                    }
                }
            }
        }
    }

}
