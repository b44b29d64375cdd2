/*
 * After a password change succeeds, shows a fixed toast, posts an event chosen by where the screen
 * was opened from, and closes the screen.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.pass.ui.widget.ModifyPwdView;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class ModifyPwdSuccessListener
        implements ModifyPwdView.OnModifyPwdSuccessListener
{
    ModifyPwdSuccessListener(ModifyPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onModifyPasswordSuccess()
    {
        AppUtils.showToast("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
        // Event 27 is posted when opened from login and 4 otherwise; the event is posted before
        // doFinish is called.
        if (activity.isFromLogin())
            EventPoster.getInstance().postEvent(27);
        else
            EventPoster.getInstance().postEvent(4);
        activity.doFinish();
    }

    final ModifyPwdActivity activity;
}
