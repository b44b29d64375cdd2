/*
 * Shows a phone number and an SMS code field and runs one of two SMS checks, chosen by setType.
 * Type 1 sends a code for the token from setToken and checks it with validateSimpleVcode. Any
 * other type sends a reset-password code for the account from setAccount and checks it with
 * validateVcode. Each request opens a loading dialog that its callback dismisses, shows a toast on
 * failure, and on success calls the matching listener. Type, token or account must be set before
 * the buttons are pressed, since onClick and the request methods read them at click time.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.net.SmsCodeCallback;
import com.baidu.waimai.pass.net.SmsValidateCallback;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 短信身份校验：类型1按弱密码token发短信并简单校验，类型2按账号发找回密码短信并校验得到重置token
 */
public class AccountValidateView extends LinearLayout implements View.OnClickListener {

    Context mContext;
    private TextView mTvPhone;
    private EditText mEtSmsCode;
    CountDownButton mBtnSendSms;
    private Button mBtnNext;
    /**
     * Selects the flow: 1 is the token check, and every other value, including the default 0, is
     * the reset-password check.
     */
    private int mType;
    String mToken;
    private String mAccount;
    OnValidateSimpleSmsSuccessListener mOnValidateSimpleSmsSuccessListener;
    OnValidateResetSmsSuccessListener mOnValidateResetSmsSuccessListener;

    public AccountValidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public AccountValidateView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View root = View.inflate(mContext, R.layout.wmpass_layout_account_validate, this);
        mTvPhone = (TextView) root.findViewById(R.id.tv_phone);
        mEtSmsCode = (EditText) root.findViewById(R.id.et_sms_code);
        mBtnSendSms = (CountDownButton) root.findViewById(R.id.btn_send_sms);
        mBtnNext = (Button) root.findViewById(R.id.btn_next);
        mBtnSendSms.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        // One callback serves both send methods; it dismisses the loading dialog and, with success
        // tips on, shows a toast and starts the button countdown.
        mSmsCallback = new SmsCountDownCallback(mContext, mBtnSendSms, true);
    }

    public void setType(int type) {
        mType = type;
    }

    public void setDisplayPhone(String phone) {
        // A null or empty phone shows as blank text.
        mTvPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send_sms) {
            if (mType == 1) {
                getAccountSimpleValidateSms();
            } else {
                getRetrievePwdSms();
            }
        } else if (v.getId() == R.id.btn_next) {
            // Stops before any request when isVcodeNull reports the code as missing.
            if (PassUtil.isVcodeNull(mContext, mEtSmsCode, true)) {
                return;
            }
            if (mType == 1) {
                validateSimpleSms();
            } else {
                validateResetSms();
            }
        }
    }

    /**
     * 按弱密码token发送短信
     */
    public void getAccountSimpleValidateSms() {
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().sendSmsCodeByToken(mToken, mSmsCallback);
    }

    /**
     * 发送找回密码短信
     */
    public void getRetrievePwdSms() {
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().sendSmsCodeForResetPassword(mAccount, mSmsCallback);
    }

    /**
     * Assigned in init, so it is set before either send method can run.
     */
    private SmsCodeCallback mSmsCallback;

    private void validateSimpleSms() {
        // vcode is captured as final so the success callback reports the code that was checked,
        // not whatever the field holds later.
        final String vcode = PassUtil.getValue(mEtSmsCode);
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().validateSimpleVcode(mToken, vcode, new SmsValidateCallback() {
            @Override
            public void onFail(int errorCode, String message) {
                DialogUtil.dismissLoadingDialog();
                PassUtil.showToast(mContext, message);
            }

            @Override
            public void onValidateSuccess(String token) {
                DialogUtil.dismissLoadingDialog();
                if (mOnValidateSimpleSmsSuccessListener != null) {
                    // Passes on the token from setToken and the entered code; the token argument
                    // returned by the check is not used here.
                    mOnValidateSimpleSmsSuccessListener.onValidateSimpleSmsSuccess(mToken, vcode);
                }
            }
        });
    }

    private void validateResetSms() {
        DialogUtil.createLoadingDialog(mContext);
        // The code is read at call time and not kept, since the success path passes on only the
        // returned token.
        PassManager.getInstance().getService().validateVcode(mAccount, PassUtil.getValue(mEtSmsCode),
                new SmsValidateCallback() {
                    @Override
                    public void onFail(int errorCode, String message) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext, message);
                    }

                    @Override
                    public void onValidateSuccess(String token) {
                        DialogUtil.dismissLoadingDialog();
                        if (mOnValidateResetSmsSuccessListener != null) {
                            // Here the token returned by the check is forwarded, unlike the type 1
                            // flow.
                            mOnValidateResetSmsSuccessListener.onValidateResetSmsSuccess(token);
                        }
                    }
                });
    }

    /**
     * Hosts forward their own onResume and onPause here so the send-button countdown resumes and
     * stops with the page.
     */
    public void onResume() {
        mBtnSendSms.resumeCountDown();
    }

    public void onPause() {
        mBtnSendSms.stopCountDown();
    }

    public void setOnValidateSimpleSmsSuccessListener(OnValidateSimpleSmsSuccessListener listener) {
        mOnValidateSimpleSmsSuccessListener = listener;
    }

    public void setOnValidateResetSmsSuccessListener(OnValidateResetSmsSuccessListener listener) {
        mOnValidateResetSmsSuccessListener = listener;
    }

    public interface OnValidateSimpleSmsSuccessListener {
        void onValidateSimpleSmsSuccess(String weakPassToken, String vcode);
    }

    public interface OnValidateResetSmsSuccessListener {
        void onValidateResetSmsSuccess(String token);
    }
}
