/*
 * Logs in with a phone number and an SMS code. The send button asks for a login code and starts
 * the button countdown with no success toast. The login button sends the phone and code to
 * loginBySms and hands the returned PassAccount to OnSmsLoginSuccessListener. Both paths open a
 * loading dialog that the callback dismisses, and failures are shown as a toast.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.net.LoginCallback;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 短信验证码登录：手机号 + 短信验证码
 */
public class SmsLoginView extends LinearLayout implements View.OnClickListener {

    Context mContext;
    EditText mEtPhone;
    EditText mEtSmsCode;
    CountDownButton mBtnSendSms;
    private Button mBtnLogin;
    OnSmsLoginSuccessListener mOnSmsLoginSuccessListener;

    public SmsLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SmsLoginView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View root = View.inflate(mContext, R.layout.wmpass_layout_sms_login, this);
        mEtPhone = (EditText) root.findViewById(R.id.et_phone);
        mEtSmsCode = (EditText) root.findViewById(R.id.et_sms_code);
        mBtnSendSms = (CountDownButton) root.findViewById(R.id.btn_send_sms);
        mBtnLogin = (Button) root.findViewById(R.id.btn_login);
        mBtnSendSms.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone check guards both buttons, so a bad number blocks the login request as well as
        // the send.
        if (!PassUtil.isPhoneValid(mContext, mEtPhone, true)) {
            return;
        }
        if (v.getId() == R.id.btn_send_sms) {
            DialogUtil.createLoadingDialog(mContext);
            PassManager.getInstance().getService().sendLoginSms(PassUtil.getValue(mEtPhone),
                    new SmsCountDownCallback(mContext, mBtnSendSms, false));
        } else if (v.getId() == R.id.btn_login && !PassUtil.isVcodeNull(mContext, mEtSmsCode, true)) {
            // Reached only by the login button once isVcodeNull does not report the code as
            // missing.
            DialogUtil.createLoadingDialog(mContext);
            // Phone and code are read again at click time, so the number sent is whatever the
            // field holds now, even if it was edited after the code was sent.
            PassManager.getInstance().getService().loginBySms(PassUtil.getValue(mEtPhone),
                    PassUtil.getValue(mEtSmsCode), new LoginCallback() {
                        @Override
                        public void onFail(int errorCode, String message) {
                            DialogUtil.dismissLoadingDialog();
                            PassUtil.showToast(mContext, message);
                        }

                        @Override
                        public void onLogin(PassAccount account) {
                            DialogUtil.dismissLoadingDialog();
                            if (mOnSmsLoginSuccessListener != null) {
                                // Without a listener, a successful login only closes the dialog.
                                mOnSmsLoginSuccessListener.onSmsLoginSuccess(account);
                            }
                        }
                    });
        }
    }

    /**
     * Hosts forward onResume and onPause here to resume or stop the send-button countdown.
     */
    public void onResume() {
        mBtnSendSms.resumeCountDown();
    }

    public void onPause() {
        mBtnSendSms.stopCountDown();
    }

    public void setOnSmsLoginSuccessListener(OnSmsLoginSuccessListener listener) {
        mOnSmsLoginSuccessListener = listener;
    }

    public interface OnSmsLoginSuccessListener {
        void onSmsLoginSuccess(PassAccount passAccount);
    }
}
