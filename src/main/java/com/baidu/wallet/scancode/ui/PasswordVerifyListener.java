/*
 * After a successful password check, shows a progress dialog and sends the scan-code request, with
 * the activity receiving the response; failures do nothing.
 */
package com.baidu.wallet.scancode.ui;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.scancode.beans.ScanCodeBean;
import com.baidu.wallet.scancode.beans.ScanCodeBeanFactory;

class PasswordVerifyListener implements PasswordController.IPwdListener {
    final ShowCodeActivity activity;

    PasswordVerifyListener(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    @Override
    public void onSucceed(String str) {
        GlobalUtils.safeShowDialog(this.activity.mAct, 0, "");
        // The bean is created lazily once and reused on later successes, while its response
        // callback is reset every time before execBean.
        if (this.activity.scanCodeBean == null) {
            this.activity.scanCodeBean = (ScanCodeBean) ScanCodeBeanFactory.getInstance().getBean(this.activity.mAct.getActivity(), 3338, ShowCodeActivity.TAG);
        }
        this.activity.scanCodeBean.setResponseCallback(this.activity);
        this.activity.scanCodeBean.execBean();
    }

    @Override
    public void onFail(int i, String str) {
    }
}
