/*
 * Callback that loads the bound card's details: on success it stores the model on the activity,
 * writes its fields into the form's text views and sets a hint naming the phone the code goes to.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.balance.ui.model.BandCardDetailModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;

final class BindBankCardDetailCallback extends RiderCallBack<BandCardDetailModel> {
    private final BindBankCardActivity activity;

    BindBankCardDetailCallback(BindBankCardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(BandCardDetailModel obj) {
        BandCardDetailModel bandCardDetailModel = (BandCardDetailModel) obj;
        super.onResultSuccess(bandCardDetailModel);
        // The loading dialog is closed before the null check, so it closes even when the body is
        // empty; failure and finish close it again.
        activity.dismissLoadingDialog();
        if (bandCardDetailModel != null) {
            activity.cardDetail = bandCardDetailModel;
            activity.cardHolderText.setText(bandCardDetailModel.getName());
            activity.cityText.setText(bandCardDetailModel.getPhone());
            activity.bankTypeText.setText(bandCardDetailModel.getiIdCredit());
            activity.agreementText.setText("验证码将发送到绑定手机号" + bandCardDetailModel.getPhone());
        }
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
