/*
 * Decides where the splash screen goes after its delay: to GuideActivity if the guide has not been
 * shown, else to HomeActivity, finishing the splash in both cases.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.rider.base.store.UserInfoStore;

final class SplashNavigateRunnable implements Runnable {
    
    SplashNavigateRunnable(SplashDelayRunnable parent) {
        this.parent = parent;
    }

    private final SplashDelayRunnable parent;

    @Override
    public final void run() {
        if (!UserInfoStore.getInstance().isGuideShown()) {
            parent.activity.navigateTo(GuideActivity.class);
            parent.activity.finishActivity();
        } else {
            // The returned value is not used.
            UserInfoStore.getInstance().isLogin2();
            // 跳转主页
            parent.activity.navigateTo(HomeActivity.class);
            parent.activity.finishActivity();
        }
    }
    
}
