/*
 * One order list whose status is chosen at run time and which can also be inflated from layout
 * XML. setOrderType selects the endpoint, 1 to 4 for getMonitOrderWait, getMonitOrderDeliver,
 * getMonitOrderFinish and getMonitOrderCancel, and each request asks for pages of 100. Unlike the
 * single-status lists, the first load skips the inherited callback, and refresh scrolls back to
 * the top.
 */
package com.baidu.waimai.instadelivery.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.comwmlib.BaseListAdapter;
import com.baidu.lbs.comwmlib.net.callback.NetCallback;
import com.baidu.waimai.instadelivery.adapter.OrderListAdapter;
import com.baidu.waimai.instadelivery.model.OrderListModel;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.widge.ComLogicListView;

import java.util.List;

public class OrderlistWhole extends ComLogicListView<OrderListModel> {

    /**
     * True until the first requestPage, so the initial load does not notify the inherited
     * callback.
     */
    private boolean firstLoad = true;
    private String tag;
    private int orderType;

    public OrderlistWhole(Context context) {
        super(context);
    }

    public OrderlistWhole(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void requestPage(int page, NetCallback requestCallback) {
        // Trace: the first call takes the else branch and clears firstLoad without notifying; each
        // later call notifies when a callback is set.
        if (!firstLoad && callback != null) {
            callback.call();
        } else {
            firstLoad = false;
        }
        // Any other value, including the default 0 when setOrderType was never called, sends no
        // request, so requestCallback is never invoked; set the type before the first load.
        switch (orderType) {
            case 1:
                BaiduRiderApplication.getInstance().getNetInterface()
                        .getMonitOrderWait(100, page, requestCallback);
                break;
            case 2:
                BaiduRiderApplication.getInstance().getNetInterface()
                        .getMonitOrderDeliver(100, page, requestCallback);
                break;
            case 3:
                BaiduRiderApplication.getInstance().getNetInterface()
                        .getMonitOrderFinish(100, page, requestCallback);
                break;
            case 4:
                BaiduRiderApplication.getInstance().getNetInterface()
                        .getMonitOrderCancel(100, page, requestCallback);
                break;
        }
    }

    public final void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public final List parseList(OrderListModel data) {
        return ((OrderListModel) data).getList();
    }

    @Override
    public final int parseTotalCount(OrderListModel data) {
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

    public final void setTag(String tag) {
        this.tag = tag;
    }
    @Override
    public final void refresh() {
        super.refresh();
        // Scrolls to the top only when the adapter already holds rows at the moment refresh runs.
        if (getListView().getRefreshableView().getAdapter().getCount()>0) {
            getListView().getRefreshableView().setSelection(0);
        }
    }
}
