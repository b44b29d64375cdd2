package com.baidu.waimai.instadelivery.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.lbs.waimai.antispam.util.DeviceUtil;
import com.baidu.waimai.logisticslib.web.JsonResultProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

final class WebHttpRequestHandler
        implements JsonResultProvider
{
    WebHttpRequestHandler(InstaWebviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final JSONObject buildJson(String requestUrl)
    {
        // Empty input does nothing, and every path returns null.
        if (!TextUtils.isEmpty(requestUrl))
        {
            Log.w("msweb url", requestUrl);
            Uri uri = Uri.parse(requestUrl);
            String paramsJson = uri.getQueryParameter("params");
            String id = uri.getQueryParameter("callback");
            try
            {
                // Malformed JSON ends in the catch below, so no request is sent.
                JSONObject paramsObj = new JSONObject(paramsJson);
                String url = DeviceUtil.optString(paramsObj, "url");
                String method = DeviceUtil.optString(paramsObj, "type");
                String type = DeviceUtil.optString(paramsObj, "contentType");
                String body = DeviceUtil.optString(paramsObj, "rawData");
                List<Header> headers = new ArrayList<>();
                JSONObject headerObj = paramsObj.optJSONObject("header");
                if (headerObj != null)
                {
                    Iterator keys = headerObj.keys();
                    // Only entries whose key and value are both non-empty become headers, in the
                    // JSON object's key order.
                    for (String val = ""; keys.hasNext(); )
                    {
                        String key = keys.next().toString();
                        if (!TextUtils.isEmpty(key))
                            val = headerObj.optString(key);
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val))
                            headers.add(new BasicHeader(key, val));
                    }
                }
                Log.w("msweb params", paramsJson);
                InstaWebviewActivity.sendRequest(url, method, type, body, headers, new WebHttpCallback(this, id));
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    final InstaWebviewActivity activity;
}
