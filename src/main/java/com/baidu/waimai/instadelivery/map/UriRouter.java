/*
 * Turns a routing URI into an Intent. The pageName query parameter picks the order detail or order
 * list screen, and the matching query values are copied into extras. An unknown page or any parse
 * failure falls back to the app's launch intent, which Android may return as null.
 */
package com.baidu.waimai.instadelivery.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.waimai.instadelivery.activity.OrderDetailActivity;
import com.baidu.waimai.instadelivery.activity.OrderListActivity;
import com.baidu.waimai.rider.base.ui.EventPoster;

public final class UriRouter {

    public static Intent buildIntent(String uri, Context context) {
        String pageName;
        Intent intent = new Intent();
        try {
            String orderId = "";
            Uri url = Uri.parse(uri);

            pageName = url.getQueryParameter("pageName");
            // A missing pageName gives null here, and switching on a null String throws
            // NullPointerException, which the catch below turns into the launch intent.
            switch (pageName) {
                case "orderDetail":
                    orderId = url.getQueryParameter("orderId");
                    intent.setClass(context, OrderDetailActivity.class);
                    intent.putExtra("order_id", orderId);
                    EventPoster.post(41, orderId);
                    break;
                case "orderList":
                    String orderType = url.getQueryParameter("orderType");
                    intent.setClass(context, OrderListActivity.class);
                    intent.putExtra("orderType", orderType);
                    break;

                default:
                    // Unknown pageName: the app's launch intent, whether or not the app is in the foreground.
                    intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    break;
            }

        } catch (Exception e){
            e.printStackTrace();
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }

        return intent;
    }

}
