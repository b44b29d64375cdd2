/*
 * Binds one order per list row: it looks up the row's text views through ViewCache, fills them
 * from an OrderListModel.Order, hides optional fields that are empty, and attaches a new
 * OrderItemClickListener to the whole row. The row layout is item_orderlist, given to
 * InflatingAdapter through getLayoutId.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.OrderListModel;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class OrderListAdapter extends InflatingAdapter {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.item_orderlist;
    }

    @Override
    protected final View bindView(int position, View convertView, Object data) {

        // Every data item must be an OrderListModel.Order; any other type throws
        // ClassCastException here.
        final OrderListModel.Order order = (OrderListModel.Order) data;

        TextView tv_status = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_orderlist_status);
        TextView tv_delivery = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_orderlist_delivery);
        TextView tv_fetch_addr = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_orderlist_fetch_addr);
        TextView tv_fetch_name = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_orderlist_fetch_name);
        TextView tv_fetch_phone = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_orderlist_fetch_phone);
        TextView tv_send_addr = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_orderlist_send_addr);
        TextView tv_send_name = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_orderlist_send_name);
        TextView tv_send_phone = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_orderlist_send_phone);
        TextView tv_payment = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_orderlist_payment);
        TextView tvPickCode = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_pickup_code);
        TextView tvOrderId = (TextView) ViewCache.findViewByIdCached(convertView, R.id.tv_order_index);


        // Each optional view has its visibility set on every bind, because convertView may be a
        // reused row still showing the last order's state. For example, pickup code "A12" shows
        // "取货码 A12", while an empty code hides the view.
        if (!TextUtils.isEmpty(order.getOrder_index())) {
            tvOrderId.setVisibility(View.VISIBLE);
            tvOrderId.setText(String.format("订单号 %s", order.getOrder_index()));
        } else {
            tvOrderId.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getPickup_code())) {
            tvPickCode.setVisibility(View.VISIBLE);
            tvPickCode.setText(String.format("取货码 %s", order.getPickup_code()));
        } else {
            tvPickCode.setVisibility(View.GONE);
        }
        tv_status.setText(order.getUi_status());
        tv_delivery.setText(order.getUi_delivery_name());
        // Concatenation prints "null" for a missing part; a null POI name with address "X" gives
        // "null X".
        tv_fetch_addr.setText(order.getShop_poi_name() + " " + order.getShop_address());
        tv_fetch_name.setText(order.getShop_name());
        tv_fetch_phone.setText(order.getShop_phone());
        tv_send_addr.setText(order.getUser_address());
        if (AppUtils.isEmptyText(order.getUser_name())) {
            tv_send_name.setVisibility(View.GONE);
        } else {
            tv_send_name.setVisibility(View.VISIBLE);
            tv_send_name.setText(order.getUser_name());
        }


        // Besides the empty check, only the exact strings "0" and "0.00" count as zero, since the
        // amount is compared as text and not parsed. For example, "12.5" shows "代收￥12.5元".
        if (AppUtils.isEmptyText(order.getShop_price_yuan())
                || "0".equals(order.getShop_price_yuan())
                || "0.00".equals(order.getShop_price_yuan())) {
            tv_payment.setVisibility(View.GONE);
        } else {
            tv_payment.setVisibility(View.VISIBLE);
            tv_payment.setText("代收￥" + order.getShop_price_yuan() + "元");
        }
        tv_send_phone.setText(order.getUser_phone());

        // The delivery name set above is hidden with INVISIBLE, so it still takes up its layout
        // space.
        tv_delivery.setVisibility(View.INVISIBLE);

        // The new listener ties the click to this row's current order and replaces the one left
        // from the row's last use.
        convertView.setOnClickListener(new OrderItemClickListener(this, order));
        return convertView;
    }

}
