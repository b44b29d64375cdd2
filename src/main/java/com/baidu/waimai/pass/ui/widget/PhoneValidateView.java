/*
 * First registration step: checks a phone number and an SMS registration code before the host
 * moves on. The send button requests a register code and starts the countdown with a success
 * toast. The next button validates the phone and code and reports the outcome only through
 * OnPhoneValidateSuccessListener. Unlike the other SMS views, failures are not shown as a toast
 * here but are passed to the listener's onValidateFailed.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.net.SmsValidateCallback;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 注册第一步：手机号 + 注册短信验证码校验（账号须不存在）
 */
public class PhoneValidateView extends LinearLayout implements View.OnClickListener {

    Context mContext;
    EditText mEtPhone;
    EditText mEtSmsCode;
    CountDownButton mBtnSendSms;
    private Button mBtnNext;
    OnPhoneValidateSuccessListener mOnPhoneValidateSuccessListener;

    public PhoneValidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PhoneValidateView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View root = View.inflate(mContext, R.layout.wmpass_layout_phone_validate_view, this);
        mEtPhone = (EditText) root.findViewById(R.id.et_phone);
        mEtSmsCode = (EditText) root.findViewById(R.id.et_sms_code);
        mBtnSendSms = (CountDownButton) root.findViewById(R.id.btn_send_sms);
        mBtnNext = (Button) root.findViewById(R.id.btn_next);
        mBtnSendSms.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send_sms) {
            // Each button checks the phone on its own, so an invalid number stops the send before
            // any request is made.
            if (PassUtil.isPhoneValid(mContext, mEtPhone, true)) {
                DialogUtil.createLoadingDialog(mContext);
                PassManager.getInstance().getService().sendRegisterSms(PassUtil.getValue(mEtPhone),
                        new SmsCountDownCallback(mContext, mBtnSendSms, true));
            }
        } else if (v.getId() == R.id.btn_next) {
            // Both checks must pass; because && stops at the phone check, the code field is not
            // checked when the phone is invalid.
            if (PassUtil.isPhoneValid(mContext, mEtPhone, true)
                    && !PassUtil.isVcodeNull(mContext, mEtSmsCode, true)) {
                validate();
            }
        }
    }

    private void validate() {
        // Phone and code are captured before the request, so the listener gets exactly the values
        // that were validated even if the fields change meanwhile.
        final String phone = PassUtil.getValue(mEtPhone);
        final String smsCode = PassUtil.getValue(mEtSmsCode);
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().validateRegisterSms(phone, smsCode, new SmsValidateCallback() {
            @Override
            public void onFail(int errorCode, String message) {
                DialogUtil.dismissLoadingDialog();
                // Without a listener, a failure is silent apart from closing the dialog.
                if (mOnPhoneValidateSuccessListener != null) {
                    mOnPhoneValidateSuccessListener.onValidateFailed(errorCode, message);
                }
            }

            @Override
            public void onValidateSuccess(String token) {
                DialogUtil.dismissLoadingDialog();
                if (mOnPhoneValidateSuccessListener != null) {
                    // The token returned by validation is dropped; the host receives the phone and
                    // code instead.
                    mOnPhoneValidateSuccessListener.onValidateSuccess(phone, smsCode);
                }
            }
        });
    }

    public void setOnPhoneValidateSuccessListener(OnPhoneValidateSuccessListener listener) {
        mOnPhoneValidateSuccessListener = listener;
    }

    public interface OnPhoneValidateSuccessListener {
        void onValidateSuccess(String phone, String smsCode);

        void onValidateFailed(int errorno, String msg);
    }
}
