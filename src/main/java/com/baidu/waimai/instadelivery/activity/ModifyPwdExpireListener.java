/*
 * Handles the password widget's expiry callback by showing the supplied message as a toast;
 * nothing else happens.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class ModifyPwdExpireListener
        implements MixLoginView.OnWMussExpireListener
{
    ModifyPwdExpireListener(ModifyPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onWMussExpire(String msg)
    {
        AppUtils.showToast(msg);
    }

    final ModifyPwdActivity activity;
}
