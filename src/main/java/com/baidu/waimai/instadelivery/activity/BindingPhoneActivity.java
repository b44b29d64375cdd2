/*
 * Lets a user bind a phone number to the account, or change it, using a phone field, a send-SMS
 * countdown button, a code field and a next button. onCreate inflates this content into the base
 * title frame, adds a hint and a tip when the stored login user already has a phone, and wires
 * helper listeners that each receive this activity. Sending first validates the phone, then
 * disables the button and requests a code; next checks the phone and then the code before calling
 * bindPhone. The countdown is cancelled in onPause and ticked again in onResume, where the send
 * button's look is recomputed from the phone text.
 */
package com.baidu.waimai.instadelivery.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.widge.CountDownButton;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

import okhttp3.Callback;

public class BindingPhoneActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.et_bind_phone)
    QuickDelEditView mEtBindPhone;
    @Bind(R.id.iv_finished)
    ImageView mIvFinished;
    @Bind(R.id.btn_send_sms)
    CountDownButton mBtnSendSms;
    @Bind(R.id.et_sms_code)
    QuickDelEditView mEtSmsCode;
    @Bind(R.id.tv_binding_tips)
    TextView mTvBindingTips;
    @Bind(R.id.tv_next)
    TextView mTvNext;
    
    boolean codeSent = false;
    boolean sendEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_binding_phone);
        // Walks the store's login config down to the user's phone; a null anywhere in that chain
        // throws here.
        String originPhone = UserInfoStore.getInstance().getLoginConfig().getUser().getPhone();
        // A non-empty stored phone means this is a rebind, so the hint asks for the new number and
        // the tip shows the current one.
        if (!AppUtils.isEmptyText((CharSequence) originPhone)) {
            mEtBindPhone.setHint("请输入新手机号");
            mTvBindingTips.setText("当前手机号:" + originPhone + ",换绑后需要使用新手机号进行登录");
            mTvBindingTips.setVisibility(View.VISIBLE);
        } else {
            mTvBindingTips.setVisibility(View.GONE);
        }
        mBtnSendSms.setOnClickListener(this);
        mTvNext.setOnClickListener(this);

        mEtBindPhone.focusListener = new PhoneFocusChangeListener(this);

        mEtBindPhone.textListener = new PhoneTextWatcher(this);

        mEtSmsCode.textListener = new PhoneNextButtonWatcher(this);

        mBtnSendSms.setOnFinishListener(new SendSmsCountDownListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the case where binding did not fill the button. Otherwise the
        // countdown is ticked and the button style is then recomputed from the current phone text.
        if (mBtnSendSms != null) {
            mBtnSendSms.tick();
            updateSendButton(mEtBindPhone);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBtnSendSms != null) {
            // Stops the countdown while the screen is paused; onResume ticks it again.
            mBtnSendSms.cancelCountDown();
        }
    }

    @Override
    protected final String getTitleText() {
        String originPhone = UserInfoStore.getInstance().getLoginConfig().getUser().getPhone();
        // Uses the same stored-phone check as onCreate: an empty phone gives the bind title,
        // anything else gives the rebind title.
        return (AppUtils.isEmptyText((CharSequence) originPhone)) ? "绑定手机号" : "换绑手机号";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_sms:
                // The phone is read before validation, so the same trimmed value is the one sent.
                String phone = AppUtils.getTrimmedEditText(mEtBindPhone);
                if (AppUtils.validatePhone(mEtBindPhone)) {
                    // Only after validation passes: a delayed task is posted for 1000 ms, the
                    // button is disabled at once, and ensureSession runs before the code request.
                    getHandler().postDelayed(new DisableSendSmsRunnable(this), 1000);
                    mBtnSendSms.setEnabled(false);
                    ensureSession();
                    getBusinessManagerSafe().sendBindMessage(phone, new SendSmsCallback(this, self));
                }
                break;
            case R.id.tv_next:
                String newPhone = AppUtils.getTrimmedEditText(mEtBindPhone);
                String code = AppUtils.getTrimmedEditText(mEtSmsCode);
                // Checks run in order: an empty phone, then the phone format through
                // validatePhone, then an empty code. Only when all three pass is bindPhone called,
                // and the new phone is also handed to its callback.
                if (AppUtils.isEmptyText((CharSequence) newPhone)) {
                    AppUtils.showToast("手机号不能为空");
                } else if (AppUtils.validatePhone(mEtBindPhone)) {
                    if (AppUtils.isEmptyText((CharSequence) code)) {
                        AppUtils.showToast("验证码不能为空");
                    } else {
                        getBusinessManagerSafe()
                                .bindPhone(newPhone, code, (Callback) new BindPhoneSuccessCallback(this, self, newPhone));
                    }
                }
                break;
        }
    }

    /**
     * The active style needs a trimmed phone of exactly 11 characters; 10 or 12 characters both
     * fall through to resetSendButton.
     */
    void updateSendButton(EditText etPhone) {
        if (!AppUtils.isEmptyEditText(etPhone)
                && AppUtils.getTrimmedEditText(etPhone).length() == 11) {
            mBtnSendSms.setTextColor(getResources().getColor(R.color.red_ff2d4b));
            mBtnSendSms.setClickable(true);
            mBtnSendSms.setBackground(getResources().getDrawable(R.drawable.shape_red_rectangle_r3dp));
        } else {
            resetSendButton();
        }
    }

    @SuppressWarnings("deprecation")
    final void resetSendButton() {
        mBtnSendSms.setTextColor(Color.parseColor("#666666"));
        mBtnSendSms.setClickable(false);
        mBtnSendSms.setBackground(getResources().getDrawable(R.drawable.shape_black_corner_rectangle));
    }
}
