/*
 * Binds rows of the delivery address suggestion list, where each DeliveryAddress is a header, a
 * footer or a plain address row. Every non-null row gets its click handler from
 * SearchSugDeliveryActivity.bindItemClick. Header rows pick an icon and title by whether they head
 * map suggestions or history addresses, and address rows fill two text views from either the map
 * suggestion model or the shop model. The ValueFilter given to the constructor is passed up to
 * DelegateListAdapter.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.callback.ValueFilter;
import com.baidu.waimai.instadelivery.model.DeliveryAddress;
import com.baidu.waimai.instadelivery.sendshop.adapter.DelegateListAdapter;
import com.baidu.waimai.instadelivery.sendshop.holder.ItemViewHolder;

import java.util.List;

final class SearchSugDeliveryAdapter extends DelegateListAdapter<DeliveryAddress> {

    /**
     * Owning activity, which the adapter passes to bindItemClick when it wires row clicks.
     */
    final SearchSugDeliveryActivity activity;

    SearchSugDeliveryAdapter(final SearchSugDeliveryActivity activity, Context context, List<DeliveryAddress> dataSet, ValueFilter<DeliveryAddress> valueFilter){
        super(context,dataSet,valueFilter);
        this.activity = activity;
    }

    @Override
    protected final void bindItem(ItemViewHolder holder, DeliveryAddress data, int position) {
        // A null row gets no click handler and none of its views are set.
        if (data != null) {
            SearchSugDeliveryActivity.bindItemClick(activity, holder, data);
            if (data.isheader()) {
                ImageView imageView = (ImageView) holder.findView(R.id.ivIcon);
                TextView textView = (TextView) holder.findView(R.id.tvTitle);
                // A header that is not a map suggestion shows the history address icon and title,
                // and a map header shows the address icon and the map recommendation title.
                if (!data.isMapSug()) {
                    imageView.setImageResource(R.drawable.history_address);
                    textView.setText("历史发货地址");
                } else {
                    imageView.setImageResource(R.drawable.icon_mycenter_addr);
                    textView.setText("地图推荐结果");
                }
            } else if (!data.isFooter()) {
                TextView tv1 = (TextView) holder.findView(R.id.tvAddr);
                TextView tv2 = (TextView) holder.findView(R.id.tvAddrHint);
                // Map rows put the name in tvAddr and the address in tvAddrHint. Shop rows put the
                // name, four spaces and the phone in tvAddrHint, and the address, one space and
                // the detail address in tvAddr. If the needed model is null, neither view is
                // updated.
                if (data.isMapSug()) {
                    if (data.getMapSugListModel() != null) {
                        tv2.setText(data.getMapSugListModel().getAddress());
                        tv1.setText(data.getMapSugListModel().getName());
                    }
                } else if (data.getShopListInMapModel() != null) {
                    tv2.setText(data.getShopListInMapModel().getName() + "    " + data.getShopListInMapModel().getPhone());
                    tv1.setText(data.getShopListInMapModel().getAddress() + " " + data.getShopListInMapModel().getDetail_address());
                }
            }
        }
    }
}
