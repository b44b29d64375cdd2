/*
 * Runnable that asks the home activity to check its session and then clears the stored user info's
 * first-time flag.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.rider.base.store.UserInfoStore;

final class HomeRefreshTask
        implements Runnable
{
    HomeRefreshTask(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // The session check runs before the flag is cleared.
        activity.isSessionValid();
        UserInfoStore.getInstance().setFirst(false);
    }

    final HomeActivity activity;
}
