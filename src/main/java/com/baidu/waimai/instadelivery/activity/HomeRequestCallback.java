/*
 * API callback with no payload that runs the base success handling and then clears the home
 * activity's stored last message.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;

final class HomeRequestCallback extends ApiCallback<Void>
{
    HomeRequestCallback(HomeActivity activity, Activity activity1)
    {
        super(activity1);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Void obj)
    {
        // Base handling runs first; lastMsg is cleared only on success, and this class does not
        // touch it on any other path.
        super.onSuccess((Void)obj);
        activity.lastMsg = null;
    }

    final HomeActivity activity;
}
