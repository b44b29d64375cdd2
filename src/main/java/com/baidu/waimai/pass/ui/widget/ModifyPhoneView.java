/*
 * Takes a new phone number and an SMS code and changes the bound phone. The send button requests a
 * modify-phone code through a SmsCountDownCallback with no success toast. The modify button sends
 * the current WMUss from PassManager together with the phone and code. After the loading dialog is
 * dismissed, results go to the success listener or, when the session is reported expired, to the
 * MixLoginView expire listener.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.net.PasswordModifyCallback;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 绑定/修改手机号：新手机号 + 短信验证码
 */
public class ModifyPhoneView extends LinearLayout implements View.OnClickListener {

    Context mContext;
    EditText mEtPhone;
    EditText mEtSmsCode;
    CountDownButton mBtnSendSms;
    private Button mBtnModifyPhone;
    OnModifyPhoneSuccessListener mOnModifyPhoneSuccessListener;
    /**
     * Typed as the MixLoginView listener, so one implementation can serve both views.
     */
    MixLoginView.OnWMussExpireListener mOnWMussExpireListener;

    public ModifyPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ModifyPhoneView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View root = View.inflate(mContext, R.layout.wmpass_layout_modify_phone, this);
        mEtPhone = (EditText) root.findViewById(R.id.et_phone);
        mEtSmsCode = (EditText) root.findViewById(R.id.et_sms_code);
        mBtnSendSms = (CountDownButton) root.findViewById(R.id.btn_send_sms);
        mBtnModifyPhone = (Button) root.findViewById(R.id.btn_modify_phone);
        mBtnSendSms.setOnClickListener(this);
        mBtnModifyPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone check runs first for both buttons, so neither request goes out while the
        // number is invalid, even when only the code is being submitted.
        if (!PassUtil.isPhoneValid(mContext, mEtPhone, true)) {
            return;
        }
        if (v.getId() == R.id.btn_send_sms) {
            DialogUtil.createLoadingDialog(mContext);
            // A new callback is made for each send, with success tips off, so no toast appears
            // when the countdown starts.
            PassManager.getInstance().getService().sendSmsCodeForModifyPhone(PassUtil.getValue(mEtPhone),
                    new SmsCountDownCallback(mContext, mBtnSendSms, false));
        } else if (v.getId() == R.id.btn_modify_phone && !PassUtil.isVcodeNull(mContext, mEtSmsCode, true)) {
            // Reached only by the modify button, and only when isVcodeNull does not report the
            // code as missing.
            DialogUtil.createLoadingDialog(mContext);
            // The WMUss is read from PassManager at click time; if it is expired, the result comes
            // back through onWmussExpired.
            PassManager.getInstance().getService().modifyPhone(PassManager.getInstance().getWMUss(),
                    PassUtil.getValue(mEtPhone), PassUtil.getValue(mEtSmsCode), new PasswordModifyCallback() {
                        @Override
                        public void onFail(int errorCode, String message) {
                            DialogUtil.dismissLoadingDialog();
                            PassUtil.showToast(mContext, message);
                        }

                        @Override
                        public void onModifySuccess() {
                            DialogUtil.dismissLoadingDialog();
                            if (mOnModifyPhoneSuccessListener != null) {
                                mOnModifyPhoneSuccessListener.onModifyPhoneSuccess();
                            }
                        }

                        @Override
                        public void onWmussExpired(String errorMsg) {
                            // The dialog is dismissed on all three outcomes; with no expire
                            // listener set, an expired session only closes the dialog.
                            DialogUtil.dismissLoadingDialog();
                            if (mOnWMussExpireListener != null) {
                                mOnWMussExpireListener.onWMussExpire(errorMsg);
                            }
                        }
                    });
        }
    }

    /**
     * Forward the host's onResume and onPause here so the countdown continues and stops with the
     * page.
     */
    public void onResume() {
        mBtnSendSms.resumeCountDown();
    }

    public void onPause() {
        mBtnSendSms.stopCountDown();
    }

    public void setOnModifyPhoneSuccessListener(OnModifyPhoneSuccessListener listener) {
        mOnModifyPhoneSuccessListener = listener;
    }

    public void setOnWMussExpireListener(MixLoginView.OnWMussExpireListener listener) {
        mOnWMussExpireListener = listener;
    }

    public interface OnModifyPhoneSuccessListener {
        void onModifyPhoneSuccess();
    }
}
