package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.content.Intent;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.model.LoginConfigModel;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class LoginResultCallback extends ApiCallback<LoginConfigModel>
{
    LoginResultCallback(LoginActivity activity, Activity activity1)
    {
        super(activity1);
        this.activity = activity;
    }

    @Override
    public final void dismissLoading()
    {
        super.dismissLoading();
        activity.releaseResources();
    }

    @Override
    public final void handleErrorCode(int i, String s)
    {
        super.handleErrorCode(i, s);
        UserInfoStore.getInstance().setLogin(false);
    }

    @Override
    public final void onSuccess(LoginConfigModel model)
    {
        if (model != null && !AppUtils.isEmptyText(model.getUser().getUsername()))
        {
            UserInfoStore.getInstance().saveLoginInfo(model);
            AppUtils.showToast("\u767b\u5f55\u6210\u529f");
            EventPoster.getInstance().postEvent(35);
            // When login is the task's root, finishing it would leave the task with no screen, so
            // the home screen is started first.
            if (activity.isTaskRoot())
            {
                Intent intent = new Intent(activity.self, HomeActivity.class);
                activity.startActivity(intent);
            }
            activity.finishActivity();
        } else
        {
            StringBuilder sb = new StringBuilder("\u7528\u6237\u4fe1\u606f\u83b7\u53d6\u5931\u8d25[");
            String s;
            if (model != null)
                s = model.toString();
            else
                s = "null";
            AppUtils.showToast(sb.append(s).append("]").toString());
        }
    }

    final LoginActivity activity;
}
