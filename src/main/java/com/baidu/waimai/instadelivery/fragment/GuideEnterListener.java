/*
 * Handles the guide's enter button by recording through UserInfoStore that the guide was shown,
 * opening HomeActivity from the fragment's host activity and then finishing that activity.
 */
package com.baidu.waimai.instadelivery.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.waimai.instadelivery.activity.HomeActivity;
import com.baidu.waimai.rider.base.store.UserInfoStore;

/**
 * 引导页中点击进入主页的监听。
 */
final class GuideEnterListener implements View.OnClickListener {
    final GuideFragment owner;

    GuideEnterListener(GuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        UserInfoStore.getInstance().markGuideShown();
        // 跳转至首页。
        Intent intent = new Intent(owner.getActivity(), HomeActivity.class);
        owner.getActivity().startActivity(intent);
        // Finishing takes the guide's activity off the back stack, so Back from the home screen
        // does not return to it.
        owner.getActivity().finish();
    }
}
