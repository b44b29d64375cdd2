/*
 * Shows address suggestions for a city and keyword. search stores both and refreshes, requestPage
 * sends them regardless of the page number, and the response's slipper list fills a PoiSugAdapter
 * whose total is the size of that list.
 */
package com.baidu.waimai.instadelivery.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.comwmlib.BaseListAdapter;
import com.baidu.lbs.comwmlib.net.callback.NetCallback;
import com.baidu.waimai.instadelivery.adapter.PoiSugAdapter;
import com.baidu.waimai.instadelivery.model.AddOrder.PoiSugModel;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.ComLogicListView;

import java.util.List;

public class PoiSugListview extends ComLogicListView<PoiSugModel> {

    private String city;
    private String keyword;

    public PoiSugListview(Context context) {
        super(context);
    }

    public PoiSugListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initRefreshView() {
        super.initRefreshView();
        // A 1 dp divider, converted to pixels for the current screen density.
        getListView().getRefreshableView().setDividerHeight(AppUtils.dpToPx(1.0F));
    }

    @Override
    public final BaseListAdapter createAdapter() {
        return new PoiSugAdapter(context);
    }

    @Override
    public final void requestPage(int page, NetCallback requestCallback) {
        // The page number is not sent, so every request for the same city and keyword is the same
        // call.
        BaiduRiderApplication.getInstance().getNetInterface()
                .getAddressSug(city, keyword, requestCallback);
    }

    @Override
    public final List parseList(PoiSugModel data) {
        return ((PoiSugModel) data).getSlipper();
    }

    @Override
    public final int parseTotalCount(PoiSugModel data) {
        PoiSugModel model = (PoiSugModel) data;
        // Counts the returned list itself, 0 when it is null, e.g. five suggestions give a total
        // of 5.
        return model.getSlipper() != null ? model.getSlipper().size() : 0;
    }

    public final void search(String city, String keyword) {
        this.city = city;
        // Both fields are set before refresh because requestPage reads them.
        this.keyword = keyword;
        refresh();
    }

}
