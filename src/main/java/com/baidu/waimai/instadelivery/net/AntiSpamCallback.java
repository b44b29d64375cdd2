/*
 * Receives the anti-spam collector's result and stores the map in ApiClient's shared commonParams,
 * which later requests merge in.
 */
package com.baidu.waimai.instadelivery.net;

import java.util.HashMap;

final class AntiSpamCallback implements com.baidu.lbs.waimai.antispam.AntiSpam.OnCompleteListener {

    final ApiClient client;

    AntiSpamCallback(ApiClient client) {
        this.client = client;

    }

    @Override
    public void onComplete(HashMap<String, String> collect) {
        ApiClient.commonParams = collect;
    }
}
