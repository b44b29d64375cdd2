package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.instadelivery.net.ApiClient;

/**
 * Polls the order status for the home screen.
 */
final class OrderPollingRunnable implements Runnable {
    final HomeActivity activity;

    OrderPollingRunnable(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public final void run() {
        // reschedule itself so the latest order info is polled every minute
        activity.handler.postDelayed(this, 60000L);
        // The next run is scheduled before the request, so a slow or failing request does not end
        // polling; only removing this callback from the handler stops it.
        ApiClient.getInstance().hasNewMessage(new OrderPollingCallback(this, activity.self));
    }
}
