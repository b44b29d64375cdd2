/*
 * Abstract base for order-status lists that fixes the row layout to item_order_status_list and
 * passes the context and list on to BaseListAdapter.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.content.Context;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.sendshop.adapter.BaseListAdapter;

import java.util.List;

public abstract class OrderStatusBaseAdapter<T> extends BaseListAdapter<T> {

    public OrderStatusBaseAdapter(Context context, List<T> list) {
        super(context, R.layout.item_order_status_list, list);
    }
}
