/*
 * Screen listing send addresses, with a right-hand title button that opens address creation. The
 * list loads once in onCreate and reloads whenever an event with code 31 arrives.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.listview.SetShopListView;
import com.baidu.waimai.rider.base.ui.EventMessage;

/**
 * 设置默认发货地址页面
 *
 */
public class SetDefaultShopActivity extends BaseTitleActivity {

    @Bind(R.id.comlistview_shoplist)
    SetShopListView mListView;
    @Bind(R.id.tv_shoplist_float)
    TextView mTvShoplistFloat;

    @Override
    protected final String getRightTitle() {
        return "新增地址";
    }

    @Override
    protected final String getTitleText() {
        return "发货地址";
    }

    @Override
    protected final String getPageName() {
        // The page name is taken from the activity's local class name.
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_set_sendshop_list);
        getTitleView().getLeftButton().setIconResource(R.drawable.orderlist_arrow_left);
        // Loads the list as soon as the layout is inflated.
        mListView.refresh();
    }

    @Override
    protected final View.OnClickListener getRightClickListener() {
        // A new listener wrapping this activity is returned each time; it handles the "add
        // address" button.
        return new OpenSendAddressClickListener(this);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        switch (eventMessage.getCode()) {
            // Code 31 is the only event this screen reacts to beyond the base class; it reloads
            // the list.
            case 31:
                mListView.refresh();
                break;
        }
    }
}
