/*
 * Opens the privilege web page for a logged-in user with the stored city id and name, or sends a
 * logged-out user to the login screen.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.rider.base.store.UserInfoStore;

final class MyPrivilegeClickListener
        implements View.OnClickListener
{
    MyPrivilegeClickListener(MyCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // isLogin2 decides the branch; the stored user info also supplies the city id and city
        // name passed to the page.
        if (UserInfoStore.getInstance().isLogin2())
        {
            activity.self.getBusinessManager();
            // The address is the API base URL with a fixed path appended: a base ending in a host
            // name becomes that host plus /miaosong/h5/myprivilege.
            String url = ApiClient.getBaseUrl() + "/miaosong/h5/myprivilege";
            if (url != null)
                activity.openWebPage(url, "我的特权", UserInfoStore.getInstance().getCityId(), UserInfoStore.getInstance().getCityName());
        } else
        {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }
    }

    final MyCenterActivity activity;
}
