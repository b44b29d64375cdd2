package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class LoginSuccessListener
        implements MixLoginView.OnMultiModeLoginSuccessListener
{
    LoginSuccessListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onMultiModeLoginSuccess(final PassAccount result, final LoginPassMode mode)
    {
        activity.ensureSession();
        // Any mode other than FIRST_MODE reads the username from the second mode's field.
        if (mode.equals(LoginPassMode.FIRST_MODE))
            UserInfoStore.getInstance().setLoginEtName(AppUtils.getTrimmedEditText(activity.loginView.getFirstModeLoginView().getEtUsername()));
        else
            UserInfoStore.getInstance().setLoginEtName(AppUtils.getTrimmedEditText(activity.loginView.getSecondModeLoginView().getEtUsername()));
        UserInfoStore.getInstance().setNoPass(result.isNoPass());
        activity.loadUserInfo();
    }

    final LoginActivity activity;
}
