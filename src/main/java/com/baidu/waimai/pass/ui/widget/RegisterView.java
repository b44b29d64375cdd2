/*
 * Runs a full phone registration in one view. The user enters a phone number, requests an SMS
 * code, types the code, enters the password twice and submits. The send button checks the phone,
 * calls sendRegisterSms and starts the CountDownButton with the time the service returns. Leaving
 * the code field calls validateRegisterSms, which shows or hides an inline error tip. The register
 * button checks the phone, the code and the password match, and then protocol acceptance, before
 * it calls the service's register with the typed values. Hosts forward onResume and onPause so
 * that the countdown stops and resumes with the screen.
 */
package com.baidu.waimai.pass.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.net.RegisterCallback;
import com.baidu.waimai.pass.net.SmsCodeCallback;
import com.baidu.waimai.pass.net.ValidateCallback;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.activity.PassWebviewActivity;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 标准注册view, 带协议 UI + 逻辑
 */
public class RegisterView extends LinearLayout implements View.OnClickListener {
    /**
     * Used for toasts, dialogs and strings. The protocol link casts it to Activity, so tapping the
     * link with no protocol listener set needs an Activity context.
     */
    Context mContext;
    private View mRootView;
    private EditText mEtUsername;
    private EditText mEtNewPwd;
    private EditText mEtConfirmNewPwd;
    private QuickDelEditView mEtSmsCode;
    private Button mBtnRegister;
    /**
     * Shows the result of SMS code validation. It is hidden whenever the code field gains focus or
     * validation succeeds.
     */
    TextView mTvErrorTips;
    CountDownButton mBtnSendSms;
    private RelativeLayout mRlOther;
    private LinearLayout mLlProtocol;
    private TextView mTvProtocol;
    ImageView mIvProtocol;
    String mProtocolText;
    String mProtocolUrl;
    OnRegisterSuccessListener mOnRegisterSuccessListener;
    OnProtocolClickListener mOnProtocolClickListener;

    public RegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public RegisterView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void init(){
        mRootView = View.inflate(mContext, R.layout.wmpass_layout_register, this);
        initView();
        initAction();
        initStyle();
    }

    /**
     * Styles are applied in order, so a non-null SMS button background overrides the generic
     * button background on the send button. A null style leaves the layout's default in place.
     */
    private void initStyle(){
        if (PassUIManager.getInstance().getButtonBackground()!=null){
            mBtnRegister.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
            mBtnSendSms.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
        }
        if (PassUIManager.getInstance().getButtonTextColor()!=null){
            mBtnRegister.setTextColor(PassUIManager.getInstance().getButtonTextColor());
            mBtnSendSms.setTextColor(PassUIManager.getInstance().getButtonTextColor());
        }
        if (PassUIManager.getInstance().getEditTextBackground()!=null){
            mEtNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtConfirmNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtSmsCode.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtUsername.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
        }
        if (PassUIManager.getInstance().getSmsButtonBackground()!=null){
            mBtnSendSms.setBackgroundDrawable(PassUIManager.getInstance().getSmsButtonBackground());
        }
    }

    private void initView() {
        mEtUsername = (EditText) mRootView.findViewById(R.id.et_phone);
        mEtNewPwd = (EditText) mRootView.findViewById(R.id.et_new_pwd);
        mEtConfirmNewPwd = (EditText) mRootView.findViewById(R.id.et_confirm_new_pwd);
        mEtSmsCode = (QuickDelEditView) mRootView.findViewById(R.id.et_sms_code);
        mBtnSendSms = (CountDownButton) mRootView.findViewById(R.id.btn_send_sms);
        mBtnRegister = (Button) mRootView.findViewById(R.id.btn_register);
        mTvErrorTips = (TextView) mRootView.findViewById(R.id.tv_error_tips);
        mRlOther = (RelativeLayout) mRootView.findViewById(R.id.rl_other);
        mLlProtocol = (LinearLayout) mRootView.findViewById(R.id.ll_protocol);
        mTvProtocol = (TextView) mRootView.findViewById(R.id.tv_protocol);
        mIvProtocol = (ImageView) mRootView.findViewById(R.id.iv_protocol);
    }

    private boolean checkUserProtocol() {
        // The tick is required only when both the protocol text and the URL are set. If either is
        // empty, registration proceeds without acceptance.
        if(!TextUtils.isEmpty(mProtocolText) && !TextUtils.isEmpty(mProtocolUrl) && !mIvProtocol.isSelected()) {
            PassUtil.showToast(mContext, mContext.getString(R.string.please_select_user_protocol, mProtocolText));
            return false;
        }

        return true;
    }

    public void setUserProtocol(String text, String url){
        mProtocolText = text;
        mProtocolUrl = url;
        // The argument is true when either the text or the URL is empty. Since showUserProtocol
        // treats true as hide, the row appears only when both are set. Example: text set and URL
        // empty gives true, so both containers become GONE.
        showUserProtocol(TextUtils.isEmpty(mProtocolText) || TextUtils.isEmpty(mProtocolUrl));
    }

    /**
     * Here the flag is inverted: true hides both protocol containers and false shows them. The
     * label still falls back to a default title when the text is empty.
     */
    public void showUserProtocol(boolean show){
        mRlOther.setVisibility(show ? GONE : VISIBLE);
        mLlProtocol.setVisibility(show ? GONE : VISIBLE);
        mTvProtocol.setText(TextUtils.isEmpty(mProtocolText) ? "《用户协议》" : mProtocolText);
    }

    private void initAction() {
        mBtnSendSms.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        mEtSmsCode.setOnFocusListener(new QuickDelEditView.OnFocusListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with both phone and code filled starts remote validation. Losing
                // focus with either field empty, or gaining focus, only hides the error tip.
                if (!hasFocus) {
                    if (checkValidateRegisterSms()) {
                        validateRegisterSms();
                    }else{
                        mTvErrorTips.setVisibility(View.GONE);
                    }
                }else {
                    mTvErrorTips.setVisibility(View.GONE);
                }
            }
        });

        mIvProtocol.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvProtocol.setSelected(!mIvProtocol.isSelected());
            }
        });

        mTvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnProtocolClickListener != null){
                    mOnProtocolClickListener.onProtocolClick();
                }else {
                    PassWebviewActivity.show((Activity) mContext, mProtocolUrl, mProtocolText);
                }
            }
        });
    }

    protected boolean checkValidateRegisterSms() {
        // This only checks that both fields are non-empty and applies no format check, so a partly
        // typed code still triggers a server call.
        return !PassUtil.isEditTextEmpty(mEtSmsCode) && !PassUtil.isEditTextEmpty(mEtUsername);
    }

    protected void validateRegisterSms() {
        DialogUtil.createLoadingDialog(mContext);
        // A failure puts the service message in the error tip, or a fixed fallback text when the
        // message is empty. The tip does not disable the register button, because checkRegister
        // reruns its own field checks.
        PassManager.getInstance().getService().validateRegisterSms(PassUtil.getValue(mEtUsername),
                PassUtil.getValue(mEtSmsCode), new ValidateCallback() {
            @Override
            public void onFail(int errorCode, String message) {
                DialogUtil.dismissLoadingDialog();
                mTvErrorTips.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(message)){
                    mTvErrorTips.setText("验证失败");
                }else {
                    mTvErrorTips.setText(message);
                }
            }

            @Override
            public void onValidateSuccess() {
                DialogUtil.dismissLoadingDialog();
                mTvErrorTips.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_send_sms) {
            // With an invalid phone number, no dialog opens and no request is sent. The true flag
            // lets isPhoneValid report the problem itself.
            if (PassUtil.isPhoneValid(mContext, mEtUsername, true)) {
                DialogUtil.createLoadingDialog(mContext);
                PassManager.getInstance().getService().sendRegisterSms(PassUtil.getValue(mEtUsername),
                        new SmsCodeCallback() {
                            @Override
                            public void onFail(int errorCode, String message) {
                                DialogUtil.dismissLoadingDialog();
                                PassUtil.showToast(mContext, message);
                            }

                            @Override
                            public void onCountdown(int time) {
                                DialogUtil.dismissLoadingDialog();
                                PassUtil.showToast(mContext, R.string.sms_vcode_send_success_tips);
                                // The service's success callback supplies the countdown length,
                                // which is passed unchanged to the button.
                                mBtnSendSms.startCountDown(time);
                            }
                        });
            }
        } else if (vId == R.id.btn_register) {
            // The && short-circuits, so the protocol toast appears only after every field check
            // has passed.
            if (checkRegister() && checkUserProtocol()) {
                register();
            }
        }
    }

    private void register() {
        DialogUtil.createLoadingDialog(mContext);
        // Sends the phone, the new password and the SMS code as typed. The confirmation field is
        // used only by checkRegister.
        PassManager.getInstance().getService().register(
                PassUtil.getValue(mEtUsername),  PassUtil.getValue(mEtNewPwd), PassUtil.getValue(mEtSmsCode),
                new RegisterCallback() {
                    @Override
                    public void onFail(int errorCode, String message) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext, message);
                    }

                    @Override
                    public void onRegister(PassAccount account) {
                        DialogUtil.dismissLoadingDialog();
                        if (mOnRegisterSuccessListener != null) {
                            mOnRegisterSuccessListener.onRegisterSuccess(account);
                        }
                    }
                });
    }

    private boolean checkRegister() {
        // The checks run in order (phone validity, then a non-empty code, then password match) and
        // stop at the first failure. Each receives true, so only the first failing check gets to
        // report.
        return PassUtil.isPhoneValid(mContext, mEtUsername, true)
                && !PassUtil.isVcodeNull(mContext, mEtSmsCode, true)
                && PassUtil.isPasswordEquals(mContext, mEtNewPwd, mEtConfirmNewPwd, true);
    }

    /**
     * Call this from the host's onResume so that a countdown stopped in onPause continues.
     */
    public void onResume() {
        if (mBtnSendSms != null) {
            mBtnSendSms.resumeCountDown();
        }
    }

    /**
     * Stops the countdown while the screen is not in front. It pairs with onResume.
     */
    public void onPause() {
        if (mBtnSendSms != null) {
            mBtnSendSms.stopCountDown();
        }
    }

    public void setOnRegisterSuccessListener(OnRegisterSuccessListener onRegisterSucListener) {
        mOnRegisterSuccessListener = onRegisterSucListener;
    }

    public void setOnProtocolClickListener(OnProtocolClickListener onProtocolClickListener) {
        // Because the flag is inverted, passing false shows the protocol row. Installing a
        // listener therefore makes the row visible even when the text or URL is empty, and in that
        // case checkUserProtocol still skips the tick requirement.
        showUserProtocol(false);
        mOnProtocolClickListener = onProtocolClickListener;
    }

    public interface OnRegisterSuccessListener {
        void onRegisterSuccess(PassAccount account);
    }

    public interface OnProtocolClickListener{
        void onProtocolClick();
    }

    /**
     * 得到手机输入框
     */
    public EditText getEtUsername() {
        return mEtUsername;
    }

    /**
     * 得到密码输入框
     */
    public EditText getEtNewPwd() {
        return mEtNewPwd;
    }

    /**
     * 得到确认密码输入框
     */
    public EditText getEtConfirmNewPwd() {
        return mEtConfirmNewPwd;
    }

    /**
     * 得到短信输入框
     */
    public QuickDelEditView getEtSmsCode() {
        return mEtSmsCode;
    }

    /**
     * 得到注册按钮
     */
    public Button getBtnRegister() {
        return mBtnRegister;
    }

    /**
     * 得到验证错误提示
     */
    public TextView getTvErrorTips() {
        return mTvErrorTips;
    }

    /**
     * 得到发送短信按钮
     */
    public CountDownButton getBtnSendSms() {
        return mBtnSendSms;
    }

    /**
     * 得到用户协议其外控制的容器
     */
    public RelativeLayout getRlOther() {
        return mRlOther;
    }

    /**
     * 得到用户协议的布局容器
     */
    public LinearLayout getLlProtocol() {
        return mLlProtocol;
    }

    /**
     * 得到用户协议文本框
     */
    public TextView getTvProtocol() {
        return mTvProtocol;
    }

    /**
     * 得到用户协议选择框
     */
    public ImageView getIvProtocol() {
        return mIvProtocol;
    }
}
