/*
 * Runnable carrying a JSON result that, when run, hands it to the web page's JS bridge under the
 * originating callback's id with code 1.
 */
package com.baidu.waimai.instadelivery.activity;

import org.json.JSONObject;

final class WebResponseRunnable
        implements Runnable
{
    WebResponseRunnable(WebHttpCallback webhttpcallback, JSONObject jsonobject)
    {
        owner = webhttpcallback;
        json = jsonobject;
    }

    @Override
    public final void run()
    {
        owner.owner.activity.jsBridge.notifyBridge(owner.callbackId, 1, json);
    }

    final JSONObject json;
    final WebHttpCallback owner;
}
