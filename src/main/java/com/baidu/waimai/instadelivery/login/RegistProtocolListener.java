/*
 * Opens the registration protocol in WebviewActivity when its link is tapped, passing a title and
 * the protocol URL, built from ApiClient's base URL, as intent extras.
 */
package com.baidu.waimai.instadelivery.login;

import android.content.Intent;

import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.pass.ui.widget.RegistConfirmView;
import com.baidu.waimai.rider.base.activity.WebviewActivity;

final class RegistProtocolListener implements RegistConfirmView.OnProtocolClickListener {
    final RegistConfirmActivity activity;

    RegistProtocolListener(RegistConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProtocolClick() {
        Intent intent = new Intent(activity.self, WebviewActivity.class);
        intent.putExtra("title", "注册协议");
        activity.getBusinessManager();
        // Must match the URL given to setUserProtocol in RegistConfirmActivity.
        intent.putExtra("url", ApiClient.getBaseUrl() + "/h5/userprotocol");
        activity.startActivity(intent);
    }
}
