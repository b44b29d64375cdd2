/*
 * Shop picker list. It fetches the full shop list, reorders it so shops in the user's city come
 * first, and shows it in a ShopChooseAdapter that keeps the selection. setCallback, setFilter and
 * getSelectedShop all go through that adapter, and each does nothing or returns null until
 * createAdapter has built it.
 */
package com.baidu.waimai.instadelivery.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.comwmlib.BaseListAdapter;
import com.baidu.lbs.comwmlib.net.callback.NetCallback;
import com.baidu.waimai.instadelivery.adapter.ShopChooseAdapter;
import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.widge.ComLogicListView;

import java.util.ArrayList;
import java.util.List;

public class ShopListView extends ComLogicListView<ShopListModel> {

    private ShopChooseAdapter adapter3;

    public ShopListView(Context context) {
        super(context);
    }

    public ShopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置店铺选择回调。
     *
     * @param listener 回调
     */
    public final void setCallback(ShopChooseAdapter.ShopSelectListener listener) {
        // Ignored while the adapter does not exist, so call it after createAdapter has run.
        if (adapter3 != null) {
            adapter3.setListener(listener);
        }
    }

    @Override
    protected final void initRefreshView() {
        // Skipped in the layout editor's preview, where the refresh view is not set up.
        if (!isInEditMode()) {
            super.initRefreshView();
            getListView().getRefreshableView().setDividerHeight(0);
        }
    }

    public final void setFilter(String id) {
        if (adapter3 != null) {
            // Hands the shop id to the adapter as the selected shop; does nothing before the
            // adapter exists.
            adapter3.setSelectedShopId(id);
        }
    }

    @Override
    public final BaseListAdapter createAdapter() {
        if (adapter3 == null) {
            adapter3 = new ShopChooseAdapter(context);
        }
        // Built once and reused, so the listener and selection set on it stay in place on later
        // createAdapter calls.
        return adapter3;
    }

    public final ShopListModel.Shop getSelectedShop() {
        return adapter3 != null ? adapter3.findSelectedShop() : null;
    }

    @Override
    public final void requestPage(int page, NetCallback requestCallback) {
        BaiduRiderApplication.getInstance().getNetInterface().getShopList(requestCallback);
    }

    @Override
    public final List parseList(ShopListModel data) {
        List<ShopListModel.Shop> list = ((ShopListModel) data).getList();
        // An empty or missing list yields null rather than an empty list.
        if (list == null || list.size() == 0) {
            return null;
        }
        String cityId = UserInfoStore.getInstance().getCityId();
        List<ShopListModel.Shop> sameCity = new ArrayList<ShopListModel.Shop>();
        List<ShopListModel.Shop> diffCity = new ArrayList<ShopListModel.Shop>();
        // Stable split on the user's city id: with city "10" and shops A(10), B(20), C(10) the
        // result is A, C, B; a shop with a null city id goes to the second group.
        for (ShopListModel.Shop item : list) {
            if (cityId.equals(item.getCity_id())) {
                sameCity.add(item);
            } else {
                diffCity.add(item);
            }
        }
        List<ShopListModel.Shop> result = new ArrayList<ShopListModel.Shop>();
        result.addAll(sameCity);
        result.addAll(diffCity);
        return result;
    }

    @Override
    public final int parseTotalCount(ShopListModel data) {
        // The server's total, not the size of the reordered list.
        return ((ShopListModel) data).getTotal();
    }
}
