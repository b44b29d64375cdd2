/*
 * Pull-to-refresh list of orders from the finish endpoint. requestPage fetches the given page at
 * 20 orders per page, and the response's order list and server total are handed back to
 * ComLogicListView, which shows them through an OrderListAdapter.
 */
package com.baidu.waimai.instadelivery.listview;

import android.content.Context;

import com.baidu.lbs.comwmlib.BaseListAdapter;
import com.baidu.lbs.comwmlib.net.callback.NetCallback;
import com.baidu.waimai.instadelivery.adapter.OrderListAdapter;
import com.baidu.waimai.instadelivery.model.OrderListModel;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.widge.ComLogicListView;

import java.util.List;

public class OrderlistFinish extends ComLogicListView<OrderListModel> {

    public OrderlistFinish(Context context) {
        super(context);
    }

    @Override
    public final void requestPage(int page, NetCallback requestCallback) {
        if (this.callback != null) {
            // Notifies the inherited callback, when set, before each request, the first included.
            this.callback.call();
        }
        BaiduRiderApplication.getInstance().getNetInterface()
                .getMonitOrderFinish(20, page, requestCallback);
    }

    @Override
    public final List parseList(OrderListModel data) {
        return ((OrderListModel) data).getList();
    }

    @Override
    public final int parseTotalCount(OrderListModel data) {
        // The server's total, not the page size; at 20 per page a total of 21 spills one order
        // onto a second page.
        return ((OrderListModel) data).getTotal();
    }


    @Override
    public final BaseListAdapter createAdapter() {
        return new OrderListAdapter(context);
    }

    @Override
    public final boolean isPullRefreshEnabled() {
        return true;
    }
}
