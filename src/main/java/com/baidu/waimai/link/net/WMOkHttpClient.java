package com.baidu.waimai.link.net;

import android.content.Context;

import com.baidu.lbs.comwmlib.net.NetClient;

import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * link's HTTP client: comwmlib's NetClient under the name link calls it by. getParams go into the
 * URL, postParams (when given) are POSTed as a form.
 */
public class WMOkHttpClient extends NetClient {

    public WMOkHttpClient(Context context, OkHttpClient.Builder builder, boolean retryOnConnectionFailure) {
        super(context, builder, retryOnConnectionFailure);
    }

    public void sendRequest(String url, RequestParams getParams, RequestParams postParams, Callback callback,
                            String tag, boolean cancelLast) {
        post(url, getParams, postParams, callback, tag, cancelLast);
    }
}
