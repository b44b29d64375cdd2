/*
 * Click handler that closes the given activity through its finishActivity method when the attached
 * view is tapped.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    
    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    private final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        // 关闭页面
        activity.finishActivity();
    }

}
