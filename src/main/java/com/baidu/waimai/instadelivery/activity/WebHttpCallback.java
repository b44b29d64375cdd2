package com.baidu.waimai.instadelivery.activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

final class WebHttpCallback
        implements Callback
{
    WebHttpCallback(WebHttpRequestHandler webhttprequesthandler, String s)
    {
        owner = webhttprequesthandler;
        callbackId = s;
    }

    @Override
    public final void onFailure(Call call, IOException e)
    {
        // A network failure yields only success "0", with no status code, body or headers.
        JSONObject json = null;
        try
        {
            json = new JSONObject();
            json.put("success", "0");
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        owner.activity.runOnUiThread(new WebResponseRunnable(this, json));
    }

    @Override
    public final void onResponse(Call call, Response response)
            throws IOException
    {
        // Reading the body as a string consumes it, so it can be read only once.
        String body = response.body().string();
        String headers = response.headers().toString();
        JSONObject json = null;
        try
        {
            json = new JSONObject();
            json.put("statusCode", response.code());
            json.put("responseBody", body);
            json.put("responseHeaders", headers);
            // isSuccessful covers codes 200 to 299, so for example 204 gives "1" and 404 gives
            // "0".
            json.put("success", response.isSuccessful() ? "1" : "0");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        owner.activity.runOnUiThread(new WebResponseRunnable(this, json));
    }

    final String callbackId;
    final WebHttpRequestHandler owner;
}
