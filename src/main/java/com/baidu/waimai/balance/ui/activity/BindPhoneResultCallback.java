/*
 * Callback for the phone bind request: a result carrying a non-empty bound phone shows a success
 * toast, writes the phone into the stored pass session, posts event 21 and closes the screen;
 * otherwise it shows a retry toast.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.balance.ui.model.BindPhoneResultModel;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class BindPhoneResultCallback extends RiderCallBack<BindPhoneResultModel> {
    private final BindPhoneActivity activity;

    BindPhoneResultCallback(BindPhoneActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(BindPhoneResultModel obj) {
        BindPhoneResultModel bindPhoneResultModel = (BindPhoneResultModel) obj;
        // Unlike the other callbacks here, this success path does not call super.onResultSuccess
        // before handling the result.
        activity.dismissLoadingDialog();
        if (bindPhoneResultModel != null && !AppUtils.isEmptyText(bindPhoneResultModel.getBindPhone())) {
            AppUtils.showToast("绑定手机成功");
            // The session is fetched, given the new phone and handed back through setSession.
            PassAccount session = PassManager.getInstance().getSession();
            session.setPhone(bindPhoneResultModel.getBindPhone());
            PassManager.getInstance().setSession(session);
            UserInfoStore.getInstance();
            bindPhoneResultModel.getBindPhone();
            EventPoster.getInstance();
            EventPoster.post(21);
            activity.doFinish();
            return;
        }
        // This toast also covers a successful response whose bound phone is null or empty.
        AppUtils.showToast("绑定失败，请重试");
    }

    @Override
    public final void onResultFailure(int code, String message) {
        super.onResultFailure(code, message);
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        activity.dismissLoadingDialog();
    }
}
