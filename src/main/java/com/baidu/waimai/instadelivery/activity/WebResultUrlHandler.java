package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.logisticslib.web.JsonResultProvider;

import org.json.JSONObject;

final class WebResultUrlHandler
        implements JsonResultProvider
{
    WebResultUrlHandler(InstaWebviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final JSONObject buildJson(String requestUrl)
    {
        if (!TextUtils.isEmpty(requestUrl))
        {
            Log.w("msweb url", requestUrl);
            try
            {
                String paramsJson;
                String id;
                Uri uri;
                JSONObject paramsObj;
                String action;
                String platform;
                String username;
                Intent data;
                uri = Uri.parse(requestUrl);
                paramsJson = uri.getQueryParameter("params");
                id = uri.getQueryParameter("callback");
                paramsObj = new JSONObject(paramsJson);
                // optString gives an empty string for a missing field, so none of the three extras
                // is null.
                action = paramsObj.optString("action");
                platform = paramsObj.optString("platform");
                username = paramsObj.optString("username");
                data = new Intent();
                data.putExtra("action", action);
                data.putExtra("platform", platform);
                data.putExtra("username", username);
                activity.jsBridge.notifyBridge(id, 1, null);
                activity.setResult(-1, data);
                activity.finish();
            } catch (Exception e)
            {
                e.printStackTrace();
                activity.finish();
            }
        }
        return null;
    }

    final InstaWebviewActivity activity;
}
