/*
 * Shows phone-number suggestions for a query. setQuery stores the query and refreshes; requestPage
 * sends it with the city id from UserInfoStore, and the response's slipper list fills a
 * PhoneSugAdapter. Rows are split by 1 dp dividers, and createTextView supplies the text for an
 * empty result.
 */
package com.baidu.waimai.instadelivery.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.comwmlib.BaseListAdapter;
import com.baidu.lbs.comwmlib.net.callback.NetCallback;
import com.baidu.waimai.instadelivery.adapter.PhoneSugAdapter;
import com.baidu.waimai.instadelivery.model.AddOrder.PhoneSugModel;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.ComLogicListView;

import java.util.List;

public class PhoneSugListview extends ComLogicListView<PhoneSugModel> {

    private String query;

    public PhoneSugListview(Context context) {
        super(context);
    }

    public PhoneSugListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initRefreshView() {
        super.initRefreshView();
        // The 1 dp divider is converted to pixels for the current screen density.
        getListView().getRefreshableView().setDividerHeight(AppUtils.dpToPx(1.0F));
    }

    @Override
    protected final String createTextView() {
        return "没有搜索结果";
    }

    @Override
    public final BaseListAdapter createAdapter() {
        return new PhoneSugAdapter(context);
    }

    @Override
    public final void requestPage(int page, NetCallback requestCallback) {
        // The page number is not sent: every request carries the same query and city id whatever
        // page the base class asks for.
        BaiduRiderApplication.getInstance().getNetInterface()
                .getPhoneSug(query, UserInfoStore.getInstance().getCityId(), requestCallback);
    }

    @Override
    public final List parseList(PhoneSugModel data) {
        return ((PhoneSugModel) data).getSlipper();
    }

    @Override
    public final int parseTotalCount(PhoneSugModel data) {
        PhoneSugModel model = (PhoneSugModel) data;
        // The total is the size of the returned list, 0 when it is null, so the count matches what
        // parseList returned, e.g. three suggestions give 3.
        return model.getSlipper() != null ? model.getSlipper().size() : 0;
    }

    public final void setQuery(String query) {
        // The query is stored before refresh because requestPage reads this field.
        this.query = query;
        refresh();
    }

}
