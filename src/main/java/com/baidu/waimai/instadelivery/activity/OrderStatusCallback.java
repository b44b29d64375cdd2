/*
 * Loads the order status into OrderStatusActivity. On success it stores the service phone and feed
 * list, derives the item count and refreshes the feed. When loading ends, it shows the empty page
 * unless the feed has entries.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.OrderStatusModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class OrderStatusCallback extends ApiCallback<OrderStatusModel> {
    final OrderStatusActivity activity;

    OrderStatusCallback(OrderStatusActivity orderStatusActivity, Activity ownerActivity) {
        super(ownerActivity);
        this.activity = orderStatusActivity;
    }

    @Override
    public final void onSuccess(OrderStatusModel responseData) {
        OrderStatusModel orderStatusModel = (OrderStatusModel) responseData;
        super.onSuccess(orderStatusModel);
        // A null model leaves the previous phone, feed list and count in place.
        if (orderStatusModel != null) {
            this.activity.servicePhone = orderStatusModel.getKefu_phone();
            this.activity.feedList = orderStatusModel.getOrder_feed_flow();
            OrderStatusActivity orderStatusActivity = this.activity;
            // A null feed list counts as 0 items.
            int count = this.activity.feedList == null ? 0 : this.activity.feedList.size();
            orderStatusActivity.itemCount = count;
            this.activity.refreshFeedList();
        }
    }

    @Override
    public final void dismissLoading() {
        super.dismissLoading();
        // A null feed list and an empty one both fall through to showEmptyPager; only a list with
        // at least one entry hides it.
        if (this.activity.feedList != null) {
            if (this.activity.feedList.size() != 0) {
                this.activity.hideEmptyPager();
                return;
            }
        }
        this.activity.showEmptyPager();
    }
}
