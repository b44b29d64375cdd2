package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.util.Log;

import com.baidu.waimai.logisticslib.web.JsonResultProvider;

import org.json.JSONException;
import org.json.JSONObject;

final class OneKeyOrderSettingsHandler
        implements JsonResultProvider
{
    OneKeyOrderSettingsHandler(InstaWebviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final JSONObject buildJson(String paramsJson)
    {
        Log.w("easyRelaseOrderSettings", paramsJson);
        try
        {
            JSONObject paramsObj = new JSONObject(paramsJson);
            // optString returns an empty string for a missing field, so absent keys still open the
            // screen, with empty extras.
            String action = paramsObj.optString("action");
            String platform = paramsObj.optString("platform");
            Intent intent = new Intent(activity.activity, OnekeyOrderSetActivity.class);
            intent.putExtra("action", action);
            intent.putExtra("platform", platform);
            activity.startActivity(intent);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Malformed JSON is only logged, no screen opens, and null is returned either way.
        return null;
    }

    final InstaWebviewActivity activity;
}
