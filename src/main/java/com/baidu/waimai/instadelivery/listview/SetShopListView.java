/*
 * Lists the shops from getShopList in a SendShopItemAdapter with no row dividers. Every page
 * request makes the same full-list call, and the list and total come straight from ShopListModel.
 */
package com.baidu.waimai.instadelivery.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.comwmlib.BaseListAdapter;
import com.baidu.lbs.comwmlib.net.callback.NetCallback;
import com.baidu.waimai.instadelivery.adapter.SendShopItemAdapter;
import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.widge.ComLogicListView;

import java.util.List;

public class SetShopListView extends ComLogicListView<ShopListModel> {

    private SendShopItemAdapter adapter2;

    public SetShopListView(Context context) {
        super(context);
    }

    public SetShopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initRefreshView() {
        super.initRefreshView();
        getListView().getRefreshableView().setDividerHeight(0);
    }

    @Override
    public final BaseListAdapter createAdapter() {
        // Created once and reused, so every call to createAdapter returns the same adapter.
        if (adapter2 == null) {

            adapter2 = new SendShopItemAdapter(context);
        }
        return adapter2;
    }

    @Override
    public final void requestPage(int page, NetCallback requestCallback) {
        // The page number is not sent, so every request is the same call.
        BaiduRiderApplication.getInstance().getNetInterface().getShopList(requestCallback);
    }

    @Override
    public final List parseList(ShopListModel data) {
        return ((ShopListModel) data).getList();
    }

    @Override
    public final int parseTotalCount(ShopListModel data) {
        // The server's total, not the size of the returned list.
        return ((ShopListModel) data).getTotal();
    }
}
