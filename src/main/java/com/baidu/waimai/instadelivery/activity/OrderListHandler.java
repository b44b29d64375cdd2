/*
 * Web bridge handler that ignores its string argument, opens the order list screen and returns
 * null, so the page gets no JSON result.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;

import com.baidu.waimai.logisticslib.web.JsonResultProvider;

import org.json.JSONObject;

final class OrderListHandler
        implements JsonResultProvider
{
    OrderListHandler(InstaWebviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final JSONObject buildJson(String s)
    {
        Intent intent = new Intent(activity.activity, OrderListActivity.class);
        activity.startActivity(intent);
        return null;
    }

    final InstaWebviewActivity activity;
}
