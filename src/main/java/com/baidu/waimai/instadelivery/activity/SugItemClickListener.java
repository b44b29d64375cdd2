/*
 * Handles a tap on a search result row: the address becomes the selection, map suggestions fill
 * the search box and hide the list, and history entries are posted as event 37 before the page
 * closes.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.instadelivery.model.ReceiveAddress;
import com.baidu.waimai.rider.base.ui.EventPoster;

/**
 * 搜索结果item事件回调
 */
final class SugItemClickListener implements View.OnClickListener {
    
    SugItemClickListener(SearchSugReceiveActivity activity, ReceiveAddress address) {
        this.activity = activity;
        this.address = address;
    }

    private final SearchSugReceiveActivity activity;
    private final ReceiveAddress address;

    @Override
    public final void onClick(View v) {
        // Set before the null check, so a null address clears the selection.
        activity.selectedAddress = address;
        if (address != null) {
            if (address.isMapSug()) {
                // A map entry without a model is selected but leaves the screen unchanged.
                if (address.getMapSugListModel() != null) {
                    activity.mSearchEt.setAddress(address.getMapSugListModel().getName());
                    activity.mAddressRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // 隐藏键盘
                activity.hideKeyboard();

                EventPoster.getInstance();
                EventPoster.postWithData(37, address);

                // 关闭页面
                activity.finishActivity();
            }
        }
    }

}
