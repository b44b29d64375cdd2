/*
 * Handles the ID-card check for ValidateIdCardActivity. On success it forwards the checked ID
 * number to the next step: either bind-phone, or password reset along with forWhat. It then closes
 * the page. On failure it only dismisses the loading dialog.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * 提交身份证结果回调
 */
final class ValidateIdCardCallBack extends RiderCallBack<Void> {
    final ValidateIdCardActivity activity;
    /**
     * The ID number entered by the user, passed on as the "id_card" extra.
     */
    final String idCard;

    /**
     * @param validateIdCardActivity activity
     * @param activity2 activity
     * @param idCard2 身份证号
     */
    ValidateIdCardCallBack(final ValidateIdCardActivity validateIdCardActivity, final Activity activity2, final String idCard2) {
        super(activity2);
        this.activity = validateIdCardActivity;
        this.idCard = idCard2;
    }

    @Override
    public void onResultSuccess(final Void obj) {
        super.onResultSuccess((Void) obj);
        this.activity.dismissLoadingDialog();
        // The bind-phone flow is checked first and wins when both checks hold. If neither holds,
        // no page opens, but doFinish still runs.
        if (this.activity.isBindPhoneFlow()) {
            final Intent intent = new Intent(this.activity, BindPhoneActivity.class);
            intent.putExtra("id_card", this.idCard);
            this.activity.intentTo(intent);
        } else if (this.activity.isResetPwdFlow()) {
            final Intent intent2 = new Intent(this.activity, ResetPwdActivity.class);
            intent2.putExtra("id_card", this.idCard);
            intent2.putExtra("for_what", this.activity.forWhat);
            this.activity.intentTo(intent2);
        }
        // The page is closed after every successful check, whichever branch was taken.
        this.activity.doFinish();
    }

    @Override
    public void onResultFailure(final int statusCode, final String message) {
        super.onResultFailure(statusCode, message);
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        this.activity.dismissLoadingDialog();
    }
}
