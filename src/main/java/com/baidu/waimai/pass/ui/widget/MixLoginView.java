/*
 * Builds a login form inside a LinearLayout that supports password-plus-captcha, SMS-code and
 * password-plus-SMS modes, chosen by the LoginSetting given at construction. The constructor
 * inflates the layout, wires click and text listeners, applies styles from PassUIManager, and then
 * shows only the inputs the login type needs. Each edit and each protocol toggle reruns
 * checkLoginCondition without action to enable or disable the login button. The login button
 * reruns it with action, which prompts on the first failing check or calls the matching
 * PassManager service method. Results come back through callbacks that dismiss the loading dialog
 * and notify the host's listeners, while the captcha token is kept in mCaptchaToken between
 * requests; hosts call onResume and onPause to manage the SMS countdown and keyboard scrolling.
 */
package com.baidu.waimai.pass.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.net.CaptchaCallback;
import com.baidu.waimai.pass.net.CaptchaTokenCallback;
import com.baidu.waimai.pass.net.LoginCallback;
import com.baidu.waimai.pass.net.SmsCodeCallback;
import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.LoginSetting;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.activity.PassWebviewActivity;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 混合自定义布局View
 */
public class MixLoginView extends LinearLayout implements View.OnClickListener {
    /**
     * Minimum height change, in pixels, that onSizeChanged treats as the soft keyboard opening or
     * closing; smaller changes are ignored.
     */
    private static final int CHANGE_SIZE = 100;
    /**
     * Supplied by the host through setScrollView and used only by mHandler to scroll when the
     * keyboard opens.
     */
    ScrollView mScrollView;
    private View mRootView;
    EditText mEtUsername;
    private EditText mEtPassword;
    EditText mEtCaptcha;
    ImageView mIvCaptcha;
    Button mBtnLogin;
    private TextView mTvForgetPwd;
    private TextView mTvRegister;
    private LinearLayout mSmsCodeLin;
    private EditText mEtSmsCode;
    CountDownButton mBtnSendSms;
    private RelativeLayout mRlOther;
    private TextView mTvProtocol;
    private ImageView mIvProtocol;
    private TextView mTvVoiceCode;
    private LinearLayout mLlVoiceCode;
    private LinearLayout mLlProtocol;
    RelativeLayout mRlVCaptcha;
    private RelativeLayout mRlControlLink;
    // 接口变量
    OnMultiModeLoginSuccessListener mOnMultiModeLoginSuccessListener;
    /**
     * Cannot be null after construction; the visibility setters and every login check read it.
     */
    LoginSetting mLoginUISetting;
    Context mContext;
    /**
     * Drives no decision here; it is only passed back to the success listener.
     */
    LoginPassMode mLoginPassMode;
    /**
     * 协议事件监听
     */
    private OnProtocolClickListener mOnProtocolClickListener;
    /**
     * 校验弱密码监听
     */
    OnWeakPwdListener mOnWeakPwdListener;
    /**
     * 校验弱密码监听,带手机号
     */
    OnWeakPwdWithPhoneListener mOnWeakPwdWithPhoneListener;

    /**
     * Target activities for the register, forget-password and SMS-login taps; each is null until
     * the host sets it, and a tap then only shows a toast.
     */
    private Class<?> mRegisterActivityClazz;
    private Class<?> mForgetPwdActivityClazz;
    private Class<?> mSmsLoginActivityClazz;

    /**
     * A null setting is rejected before init, because init reads it at once.
     */
    public MixLoginView(Context context, LoginSetting loginSetting, LoginPassMode loginPassMode)
            throws IllegalArgumentException {
        super(context);
        if (loginSetting == null) {
            throw new IllegalArgumentException("loginSetting为空");
        }
        this.mLoginUISetting = loginSetting;
        this.mLoginPassMode = loginPassMode;
        init(context);
    }

    /**
     * 设置按钮的背景
     */
    public void setButtonBackgrounds(final Drawable drawable) {
        // A null drawable is ignored. The change is posted, so it runs after the constructor's
        // initStyle and overrides any PassUIManager background on both the login and send-SMS
        // buttons.
        if (drawable != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    mBtnLogin.setBackgroundDrawable(drawable);
                    mBtnSendSms.setBackgroundDrawable(drawable);
                }
            });

        }
    }

    public void setSmsLoginActivity(Class<?> smsLoginActivityClazz) {
        this.mSmsLoginActivityClazz = smsLoginActivityClazz;
    }

    public void setRegisterActivity(Class<?> registerActivityClazz) {
        this.mRegisterActivityClazz = registerActivityClazz;
    }

    public void setForgetPwdActivity(Class<?> forgetPwdActivityClazz) {
        this.mForgetPwdActivityClazz = forgetPwdActivityClazz;
    }
    /**
     * Order matters: views must be looked up before listeners and styles are attached, and
     * updateLoginSetting runs last so visibility reflects the setting. The TextWatcher fields used
     * by initAction are instance initializers, so they already exist when the constructor calls
     * this.
     */
    private void init(Context context) {
        this.mContext = context;
        mRootView = View.inflate(mContext, R.layout.wmpass_layout_mix_mode_view, this);
        initView();
        initAction();
        initStyle();
        updateLoginSetting(mLoginUISetting);
    }

    /**
     * Caches the child views from the inflated layout; the layout must contain each of these ids,
     * or later calls on the missing view throw NullPointerException.
     */
    private void initView() {
        // 手机号和密码
        mEtUsername = (EditText) mRootView.findViewById(R.id.et_username);
        mEtPassword = (EditText) mRootView.findViewById(R.id.et_password);
        // 验证码布局
        mEtCaptcha = (EditText) mRootView.findViewById(R.id.et_captcha);
        mIvCaptcha = (ImageView) mRootView.findViewById(R.id.iv_captcha);
        mRlVCaptcha = (RelativeLayout) mRootView.findViewById(R.id.rl_captcha);
        // 登录
        mBtnLogin = (Button) mRootView.findViewById(R.id.btn_login);
        // 忘记密码和注册
        mTvForgetPwd = (TextView) mRootView.findViewById(R.id.tv_forget_pwd);
        mTvRegister = (TextView) mRootView.findViewById(R.id.tv_register);
        // 短信登录组件
        mSmsCodeLin = (LinearLayout) mRootView.findViewById(R.id.lin_sms_code);
        mEtSmsCode = (EditText) mRootView.findViewById(R.id.et_sms_code);
        mBtnSendSms = (CountDownButton) mRootView.findViewById(R.id.btn_send_sms);
        // 其他组件
        mRlOther = (RelativeLayout) mRootView.findViewById(R.id.rl_other);
        mTvProtocol = (TextView) mRootView.findViewById(R.id.tv_protocol);
        mIvProtocol = (ImageView) mRootView.findViewById(R.id.iv_protocol);
        mTvVoiceCode = (TextView) mRootView.findViewById(R.id.tv_voice_code);
        mLlVoiceCode = (LinearLayout) mRootView.findViewById(R.id.ll_voice_code);
        mLlProtocol = (LinearLayout) mRootView.findViewById(R.id.ll_protocol);
        mTvCaptcha = (TextView) mRootView.findViewById(R.id.tv_captcha);
        mRlControlLink = (RelativeLayout) mRootView.findViewById(R.id.rl_control_link);
    }

    /**
     * Reapplies the whole setting: field visibility for the login type, the link row, a hidden
     * voice-code row and the protocol row.
     */
    private void updateLoginSetting(LoginSetting loginSetting) throws IllegalArgumentException {
        if (loginSetting == null) {
            throw new IllegalArgumentException("loginSetting为空");
        }
        this.mLoginUISetting = loginSetting;
        // 0.登录类型
        updateLoginType(mLoginUISetting);
        // 1.忘记密码,注册,语音广播
        setNeedForgetPwd(mLoginUISetting.isNeedForgetPwd());
        setNeedRegister(mLoginUISetting.isNeedRegister());
        setNeedVoiceCode(false);
        // 2.协议检测逻辑
        showUserProtocol(mLoginUISetting.isNeedProtocol());
    }

    /**
     * Hides the captcha row, SMS row and password field first, then reveals only what the type
     * needs; a type outside the three listed leaves all of them hidden. No branch here shows the
     * captcha row; getCaptcha shows it once a token arrives.
     */
    private void updateLoginType(LoginSetting loginSetting) {
        // 隐藏
        mRlVCaptcha.setVisibility(GONE);
        mSmsCodeLin.setVisibility(GONE);
        mEtPassword.setVisibility(GONE);
        // 登录类型
        if (loginSetting.getLoginType() == LoginType.PWD_CAPTCHA) {
            // 密码登录
            mEtPassword.setVisibility(VISIBLE);
            mBtnSendSms.setVisibility(GONE);
        } else if (loginSetting.getLoginType() == LoginType.SMS) {
            // 短信登录
            mSmsCodeLin.setVisibility(VISIBLE);
            mBtnSendSms.setVisibility(VISIBLE);
            // When SMS login uses phone numbers rather than accounts, the hint asks for a phone;
            // the same flag switches validation in checkLoginSms and getLoginSms.
            if (!loginSetting.isAccountSms()) {
                mEtUsername.setHint(R.string.please_input_phone);
            }
        } else if (loginSetting.getLoginType() == LoginType.PWD_SMS) {
            // 密码短信登录
            mEtPassword.setVisibility(VISIBLE);
            mSmsCodeLin.setVisibility(VISIBLE);
            mBtnSendSms.setVisibility(VISIBLE);
        }
    }

    /**
     * 初始化点击事件处理
     */
    private void initAction() {
        // Each of these taps goes to onClick, which dispatches by view id.
        mBtnLogin.setOnClickListener(this);
        mTvForgetPwd.setOnClickListener(this);
        mIvCaptcha.setOnClickListener(this);
        mTvCaptcha.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mBtnSendSms.setOnClickListener(this);
        mTvProtocol.setOnClickListener(this);
        mTvVoiceCode.setOnClickListener(this);
        mIvProtocol.setOnClickListener(this);
        mBtnSendSms.setOnCountDownFinishListener(new CountDownButton.OnCountDownFinishListener() {
            @Override
            public void onCountDownFinish() {
                checkLoginCondition(false);
            }
        });

        // Every input change reruns the check without action, so the login button follows whether
        // the form is complete.
        mEtUsername.addTextChangedListener(mCheckUserNameWatch);
        mEtPassword.addTextChangedListener(mCheckTextWatch);
        mEtCaptcha.addTextChangedListener(mCheckTextWatch);
        mEtSmsCode.addTextChangedListener(mCheckTextWatch);
    }

    /**
     * Each PassUIManager value is applied only when set. The SMS button background is applied
     * after the general button background, so when both exist the SMS one wins for the send
     * button.
     */
    private void initStyle() {
        // 若UI控件中有设置，重新设置
        if (PassUIManager.getInstance().getButtonBackground() != null) {
            mBtnLogin.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
            mBtnSendSms.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
        }
        if (PassUIManager.getInstance().getButtonTextColor() != null) {
            mBtnLogin.setTextColor(PassUIManager.getInstance().getButtonTextColor());
            mBtnSendSms.setTextColor(PassUIManager.getInstance().getButtonTextColor());
        }
        if (PassUIManager.getInstance().getEditTextBackground() != null) {
            mEtCaptcha.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtPassword.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtSmsCode.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtUsername.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
        }
        if (PassUIManager.getInstance().getSmsButtonBackground() != null) {
            mBtnSendSms.setBackgroundDrawable(PassUIManager.getInstance().getSmsButtonBackground());
        }
        if (PassUIManager.getInstance().getProtocolDrawable() != null) {
            mIvProtocol.setImageDrawable(PassUIManager.getInstance().getProtocolDrawable());
        }
        // The link and voice-code colours change only when getAppColor returns something other
        // than this constant; with that value the layout's own colours stay.
        if (PassUIManager.getInstance().getAppColor() != 0xFFFF0000) {
            mTvVoiceCode.setTextColor(PassUIManager.getInstance().getAppColor());
            mTvForgetPwd.setTextColor(PassUIManager.getInstance().getAppColor());
            mTvRegister.setTextColor(PassUIManager.getInstance().getAppColor());
        }
    }

    // 属性设置
    /**
     * 设置是否需要语音验证码按钮
     *
     * @param needVoiceCode true需要，false不需要
     */
    public void setNeedVoiceCode(boolean needVoiceCode) {
        // With the voice-code link hidden the SMS field gets 10dp of right padding; with it shown
        // the right padding is zero. The other sides keep the current compound padding.
        mLlVoiceCode.setVisibility(needVoiceCode ? VISIBLE : GONE);
        if (needVoiceCode) {
            mEtSmsCode.setPadding(
                    mEtSmsCode.getCompoundPaddingLeft(), mEtSmsCode.getCompoundPaddingTop(),
                    0, mEtSmsCode.getCompoundPaddingBottom());
        } else {
            mEtSmsCode.setPadding(
                    mEtSmsCode.getCompoundPaddingLeft(), mEtSmsCode.getCompoundPaddingTop(),
                    dp2px(10), mEtSmsCode.getCompoundPaddingBottom());
        }
    }

    /**
     * 设置是否显示注册按钮
     *
     * @param needRegister true需要，false不需要
     */
    public void setNeedRegister(boolean needRegister) {
        // The link row stays visible if either link is wanted; the forget-password flag is read
        // from the setting, not from an earlier setNeedForgetPwd call.
        mRlControlLink.setVisibility((needRegister || mLoginUISetting.isNeedForgetPwd()) ? VISIBLE : GONE);
        mTvRegister.setVisibility(needRegister ? VISIBLE : GONE);
    }

    /**
     * 设置是否显示忘记密码按钮
     *
     * @param needForgetPwd true需要，false不需要
     */
    public void setNeedForgetPwd(boolean needForgetPwd) {
        // Mirrors setNeedRegister: the register flag comes from the setting, so calling this alone
        // cannot hide the row while the setting still wants registration.
        mRlControlLink.setVisibility((mLoginUISetting.isNeedRegister() || needForgetPwd) ? VISIBLE : GONE);
        mTvForgetPwd.setVisibility(needForgetPwd ? VISIBLE : GONE);
    }

    /**
     * 是否显示用户协议
     *
     * @param needShow true显示，false隐藏
     */
    public void showUserProtocol(boolean needShow) {
        // Protocol row and its container toggle together; the label falls back to a default title
        // when the setting has no protocol text.
        mRlOther.setVisibility(needShow ? VISIBLE : GONE);
        mLlProtocol.setVisibility(needShow ? VISIBLE : GONE);
        mTvProtocol.setText(TextUtils.isEmpty(mLoginUISetting.getProtocolText())
                ? "《用户协议》" : mLoginUISetting.getProtocolText());
    }

    /**
     * 点击事处理
     *
     * @param v 点击view
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; only one branch runs per tap.
        if (v.getId() == R.id.btn_send_sms) {
            // 获取短信验证码
            getLoginSms();
        } else if (v.getId() == R.id.tv_sms_login) {
            // 短信登录
            if (mSmsLoginActivityClazz == null) {
                PassUtil.showToast(mContext, "smsLoginActivityClazz must initialize");
            } else {
                mContext.startActivity(new Intent(mContext, mSmsLoginActivityClazz));
            }
        } else if (v.getId() == R.id.tv_forget_pwd) {
            if (mForgetPwdActivityClazz == null) {
                PassUtil.showToast(mContext, "forgetPwdClazz must initialize");
            } else {
                mContext.startActivity(new Intent(mContext, mForgetPwdActivityClazz));
            }
        } else if (v.getId() == R.id.btn_login) {
            // 登录
            checkLoginCondition(true);
        } else if (v.getId() == R.id.iv_captcha || v.getId() == R.id.tv_captcha) {
            // 验证码
            if (v.getId() == R.id.tv_captcha && !"加载失败".equals(mTvCaptcha.getText())
                    && !"验证过期".equals(mTvCaptcha.getText())) {
                // The label reacts only in the failed or expired state; while it shows the loading
                // text the tap is ignored, so a load already in progress is not started again.
                return;
            }
            // refreshCaptcha fetches a new token first when none is held, otherwise reloads the
            // image for the current token.
            refreshCaptcha();
        } else if (v.getId() == R.id.tv_register) {
            // 注册
            if (mRegisterActivityClazz == null) {
                PassUtil.showToast(mContext, "registerActivityClazz must initialize");
            } else {
                mContext.startActivity(new Intent(mContext, mRegisterActivityClazz));
            }
        } else if (v.getId() == R.id.tv_protocol) {
            // 用户协议
            if (mOnProtocolClickListener != null) {
                mOnProtocolClickListener.onProtocolClick();
            } else {
                // Without a host listener the protocol opens in PassWebviewActivity; mContext must
                // then be an Activity or the cast throws ClassCastException.
                PassWebviewActivity.show(
                        (Activity) mContext, mLoginUISetting.getProtocolUrl(), mLoginUISetting.getProtocolText());
            }
        } else if (v.getId() == R.id.tv_voice_code) {
            // 点击语音验证码
            getVoiceCode();
        } else if (v.getId() == R.id.iv_protocol) {
            // 选/不选
            mIvProtocol.setSelected(!mIvProtocol.isSelected());
            // Toggling agreement can change the protocol check's result, so the button state is
            // recomputed.
            mBtnLogin.setEnabled(checkLoginCondition(false));
        }
    }


    /**
     * Shared by the password, captcha and SMS-code fields; only afterTextChanged acts, once the
     * edit is complete.
     */
    private TextWatcher mCheckTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mBtnLogin.setEnabled(checkLoginCondition(false));
        }
    };
    /**
     * Attached to the username field; it does the same recomputation as mCheckTextWatch but is a
     * separate instance.
     */
    private TextWatcher mCheckUserNameWatch = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mBtnLogin.setEnabled(checkLoginCondition(false));
        }
    };


    /**
     * 1.检测用户所有的输入条件是否符合逻辑
     * 2.如果符合登录条件，并且主动触发了登录逻辑(doAction=true),执行登录操作
     *
     * @return 是否满足登录逻辑
     */
    final boolean checkLoginCondition(boolean doAction) {
        // Checks are joined with &&, so with doAction true only the first failing check prompts;
        // e.g. an empty username in PWD_CAPTCHA shows the account prompt and the protocol check is
        // never reached. An unknown login type returns false.
        boolean result = true;
        if (mLoginUISetting.getLoginType() == LoginType.PWD_CAPTCHA) {
            result = checkLoginCaptcha(doAction) && checkUserProtocol(doAction);
            if (result) {
                if (doAction) {
                    loginCaptcha();
                }
            }
        } else if (mLoginUISetting.getLoginType() == LoginType.SMS) {
            result = checkLoginSms(doAction) && checkUserProtocol(doAction);
            if (result) {
                if (doAction) {
                    // An empty token means plain SMS login. A token is only stored by getCaptcha,
                    // which mLoginCallback calls when the account does not exist, so the next
                    // press goes to quick registration instead.
                    if (TextUtils.isEmpty(mCaptchaToken)) {
                        loginSms();
                    } else {
                        quickRegisterAndLogin();
                    }
                }
            }
        } else if (mLoginUISetting.getLoginType() == LoginType.PWD_SMS) {
            result = checkLoginPwdSms(doAction) && checkUserProtocol(doAction);
            if (result) {
                if (doAction) {
                    loginPwdSms();
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Passes when the setting needs no protocol or the checkbox image is selected; the toast
     * appears only on a failing check with showDialog true.
     */
    private boolean checkUserProtocol(boolean showDialog) {
        boolean result = false;
        if (mLoginUISetting.isNeedProtocol() && !mIvProtocol.isSelected()) {
            if (showDialog) {
                PassUtil.showToast(mContext, mContext.getString(R.string.please_select_user_protocol,
                        mLoginUISetting.getProtocolText()));
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 获取登录校验短信
     */
    private void getLoginSms() {
        // Validates as a phone number or as a non-empty account depending on isAccountSms,
        // prompting in both cases.
        boolean check;
        if (!mLoginUISetting.isAccountSms()) {
            check = PassUtil.isPhoneValid(mContext, mEtUsername, true);
        } else {
            check = !PassUtil.isAccountNull(mContext, mEtUsername, true);
        }
        if (check) {
            // Both callbacks dismiss the loading dialog; onCountdown starts the button's countdown
            // with the time value the service returns.
            DialogUtil.createLoadingDialog(mContext);
            PassManager.getInstance().getService().sendLoginSms(
                    PassUtil.getValue(mEtUsername), new SmsCodeCallback() {
                        @Override
                        public void onCountdown(int time) {
                            DialogUtil.dismissLoadingDialog();
                            mBtnSendSms.startCountDown(time);
                        }

                        @Override
                        public void onFail(final int errorCode, String msg) {
                            DialogUtil.dismissLoadingDialog();
                            PassUtil.showToast(mContext, msg);
                        }
                    });
        }
    }

    /**
     * 获取语音验证码
     */
    private void getVoiceCode() {
        // Needs a non-empty username; the request is sent only after the user confirms, and the
        // dialog closes right after sending without waiting for the result.
        if (!PassUtil.isAccountNull(mContext, mEtUsername, true)) {
            DialogManager.showConfirm(mContext, "您将会收到示例应用的语音验证码来电", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PassManager.getInstance().getService().sendVoiceCode(
                            PassUtil.getValue(mEtUsername), new SmsCodeCallback() {
                                @Override
                                public void onCountdown(int time) {
                                    PassUtil.showToast(mContext, "语音验证电话即将来电，一分钟内有效");
                                }

                                @Override
                                public void onFail(int errorCode, String msg) {
                                    PassUtil.showToast(mContext, msg);
                                }
                            });
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 校验输入的：用户名，密码，验证码
     *
     * @param doAction 是否触发提示
     * @return 校验不成功返回提示并中断操作
     */
    private boolean checkLoginPwdSms(boolean doAction) {
        // Username, password and SMS code must all be non-empty; evaluation stops at the first
        // empty one, so at most one prompt shows.
        return !PassUtil.isAccountNull(mContext, mEtUsername, doAction)
                && !PassUtil.isPasswordNull(mContext, mEtPassword, doAction)
                && !PassUtil.isVcodeNull(mContext, mEtSmsCode, doAction);
    }

    /**
     * 校验输入的：用户名，手机验证码
     *
     * @param doAction 是否触发提示
     * @return 校验不成功返回提示并中断操作
     */
    private boolean checkLoginSms(boolean doAction) {
        boolean result;
        if (!mLoginUISetting.isAccountSms()) {
            // Phone format is checked only when the setting is not account-based SMS; otherwise
            // any non-empty account passes.
            result = PassUtil.isPhoneValid(mContext, mEtUsername, doAction);
        } else {
            result = !PassUtil.isAccountNull(mContext, mEtUsername, doAction);
        }
        return result && !PassUtil.isVcodeNull(mContext, mEtSmsCode, doAction);
    }

    /**
     * 校验输入的：用户名，密码
     *
     * @param doAction 是否触发提示
     * @return 校验不成功返回提示并中断操作
     */
    private boolean checkLoginCaptcha(boolean doAction) {
        // The captcha field is not part of this check; loginCaptcha sends whatever it holds.
        boolean result = !PassUtil.isAccountNull(mContext, mEtUsername, doAction)
                && !PassUtil.isPasswordNull(mContext, mEtPassword, doAction);
        return result;
    }

    /**
     * 准备验证码数据，然后新注册并且直接登录
     */
    private void quickRegisterAndLogin() {
        // Sends username, captcha text, SMS code and the stored captcha token; the result goes to
        // the shared mLoginCallback.
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().quickRegisterAndLogin(
                PassUtil.getValue(mEtUsername),
                PassUtil.getValue(mEtCaptcha),
                PassUtil.getValue(mEtSmsCode),
                mCaptchaToken, mLoginCallback);
    }

    /**
     * 短信登陆
     */
    private void loginSms() {
        // Uses mLoginCallback, so an unknown account triggers its registration path.
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().loginBySms(
                PassUtil.getValue(mEtUsername),
                PassUtil.getValue(mEtSmsCode), mLoginCallback);
    }

    /**
     * 密码短信登陆
     */
    private void loginPwdSms() {
        // Has its own callback: success and failure are handled as in mLoginCallback, but there is
        // no account-not-found or weak-password handling here.
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().loginByPwdSms(
                PassUtil.getValue(mEtUsername),
                PassUtil.getValue(mEtPassword),
                PassUtil.getValue(mEtSmsCode),
                new LoginCallback() {
                    @Override
                    public void onLogin(PassAccount passAccount) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext,
                                mContext.getString(R.string.login_success_toast_tips));
                        if (mOnMultiModeLoginSuccessListener != null) {
                            mOnMultiModeLoginSuccessListener.onMultiModeLoginSuccess(passAccount, mLoginPassMode);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext, errorMsg);
                    }
                });
    }

    /**
     * 普通登陆
     */
    private void loginCaptcha() {
        // Passes the stored captcha token, which is empty until a captcha has been loaded.
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().loginByPwdCaptcha(
                PassUtil.getValue(mEtUsername),
                PassUtil.getValue(mEtPassword),
                PassUtil.getValue(mEtCaptcha),
                mCaptchaToken, new LoginCallback() {
                    @Override
                    public void onLogin(PassAccount passAccount) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext,
                                mContext.getString(R.string.login_success_toast_tips));
                        if (mOnMultiModeLoginSuccessListener != null) {
                            mOnMultiModeLoginSuccessListener.onMultiModeLoginSuccess(
                                    passAccount, mLoginPassMode);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        DialogUtil.dismissLoadingDialog();

                        // 登录失败后刷新验证码
                        if (TextUtils.isEmpty(mCaptchaToken)) {
                            // Without a stored token a new one is fetched, which then loads its
                            // image; with one, only the image is reloaded.
                            getCaptchaToken();
                        } else {
                            getCaptcha(mCaptchaToken);
                        }

                        PassUtil.showToast(mContext, errorMsg);
                    }

                    // 弱密码：交给宿主设置的监听（改密码或先短信验证）
                    @Override
                    public void onWeakPwdException(String token, String errorMsg) {
                        // Weak-password results reach the host only through a set listener;
                        // without one the dialog closes and nothing else happens.
                        DialogUtil.dismissLoadingDialog();
                        if (mOnWeakPwdListener != null) {
                            mOnWeakPwdListener.onWeakPwd(token, errorMsg);
                        }
                    }

                    @Override
                    public void onWeakPwdWithPhoneException(String token, String phone, String errorMsg) {
                        DialogUtil.dismissLoadingDialog();
                        if (mOnWeakPwdWithPhoneListener != null) {
                            mOnWeakPwdWithPhoneListener.onWeakPwd(token, phone, errorMsg);
                        }
                    }
                }
        );
    }

    /**
     * 刷新验证码
     */
    public void refreshCaptcha() {
        // 验证码
        if (mRlVCaptcha.getVisibility() == View.VISIBLE) {
            // Does nothing while the captcha row is hidden; the row becomes visible only through
            // getCaptcha.
            if (TextUtils.isEmpty(mCaptchaToken)) {
                getCaptchaToken();
            } else {
                getCaptcha(mCaptchaToken);
            }
        }
    }

    /**
     * 开始获取验证码，会自动展示，并且该token有效
     */
    final void getCaptcha(String token) {
        // Stores the token first, so later logins and refreshes use it even if the image load
        // fails; the label shows loading text until the bitmap arrives and then hides.
        this.mCaptchaToken = token;
        mRlVCaptcha.setVisibility(VISIBLE);
        mTvCaptcha.setVisibility(View.VISIBLE);
        mTvCaptcha.setText("加载中...");
        PassManager.getInstance().getService().getCaptcha(
                token, new CaptchaCallback() {
                    @Override
                    public void onCaptchaSuccess(Bitmap result) {
                        mIvCaptcha.setImageBitmap(result);
                        mTvCaptcha.setVisibility(View.GONE);
                    }

                    // On failure the label stays visible and reads the failed text, which makes it
                    // tappable to retry.
                    @Override
                    public void onFail(int errorCode, String msg) {
                        // 加载验证码出现异常的时候进行提示
                        mTvCaptcha.setText("加载失败");
                    }
                });
    }

    /**
     * Starts empty, and in this class only getCaptcha assigns it; while empty, SMS login goes to
     * loginSms and refreshes go to getCaptchaToken.
     */
    String mCaptchaToken = "";
    TextView mTvCaptcha;

    /**
     * 验证码token无效的时候再获取一次token
     */
    final void getCaptchaToken() {
        // Marks the label first; on success getCaptcha stores the new token and replaces the text
        // with the loading state.
        mTvCaptcha.setVisibility(View.VISIBLE);
        // This text is also a retry state. If fetching the token fails nothing else changes, and a
        // tap on the label fetches a new token.
        mTvCaptcha.setText("验证过期");
        PassManager.getInstance().getService().getToken(new CaptchaTokenCallback() {
            @Override
            public void onGetToken(String result) {
                getCaptcha(result);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
    /***
     * 授权回调监听
     */
    private LoginCallback mLoginCallback = new LoginCallback() {
        // Shared by loginSms and quickRegisterAndLogin; success shows a toast and notifies the
        // host with the constructor's mode.
        @Override
        public void onLogin(PassAccount passAccount) {
            DialogUtil.dismissLoadingDialog();
            PassUtil.showToast(mContext,
                    mContext.getString(R.string.login_success_toast_tips));
            if (mOnMultiModeLoginSuccessListener != null) {
                mOnMultiModeLoginSuccessListener.onMultiModeLoginSuccess(
                        passAccount, mLoginPassMode);
            }
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            DialogUtil.dismissLoadingDialog();
            PassUtil.showToast(mContext, errorMsg);
        }

        // 账号不存在：显示该token的验证码，下次登录走一键注册
        @Override
        public void onNotExistUserNeedRegister(String token) {
            // Stores the token through getCaptcha and shows the captcha row, which makes the next
            // SMS login press call quickRegisterAndLogin.
            DialogUtil.dismissLoadingDialog();
            getCaptcha(token);
        }
    };

    // ============================================Handler监听滚动================================================

    /**
     * 监听软键盘的弹出
     */
    public void onResume() {
        // 短信按钮重新开启倒计时
        if (mBtnSendSms != null) {
            // Resumes the countdown that onPause stopped.
            mBtnSendSms.resumeCountDown();
        }

        // Keyboard-open events are posted to mHandler with the height change in obj, and the
        // handler scrolls mScrollView by that amount; closing does nothing.
        setSoftKeyBoardListener(new SoftKeyBoardListener() {
            @Override
            public void keyBoardVisable(int x) {
                // 键盘弹出
                Message msg = new Message();
                msg.obj = x;
                msg.what = 0;
                mHandler.sendMessage(msg);
            }

            @Override
            public void keyBoardInvisable(int x) {
                // 键盘隐藏
            }
        });
    }

    /**
     * 移除监听
     */
    public void onPause() {
        if (mBtnSendSms != null) {
            mBtnSendSms.stopCountDown();
        }

        // Clearing the listener stops new keyboard events, and removing queued messages drops
        // scrolls still pending.
        setSoftKeyBoardListener(null);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Built with the looper of the thread that constructs the view; message 0 carries the pixel
     * distance to scroll vertically.
     */
    final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // KeyBoard Visiable
                    int x = (Integer) msg.obj;
                    if (mScrollView != null) {
                        mScrollView.smoothScrollBy(0, x);
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero old size comes from the first layout pass and is skipped. A shrink of more than
        // CHANGE_SIZE pixels counts as the keyboard opening and a growth of more as it closing;
        // e.g. oldh 1800 and h 1100 give -700, so keyBoardVisable(700) fires and the view scrolls
        // by 700.
        if (oldw != 0 && oldh != 0) {
            if (mBoardListener != null) {
                if (oldw != 0 && h - oldh < -CHANGE_SIZE) {
                    mBoardListener.keyBoardVisable(Math.abs(h - oldh));
                }
                if (oldw != 0 && h - oldh > CHANGE_SIZE) {
                    mBoardListener.keyBoardInvisable(Math.abs(h - oldh));
                }
            }
        }
    }
    /**
     * Set by onResume and cleared by onPause; only onSizeChanged reads it.
     */
    private SoftKeyBoardListener mBoardListener;

    /**
     * 设置监听软键盘需要ScrollView
     */
    public void setScrollView(ScrollView scrollView) {
        // Without a scroll view, keyboard messages are still handled but nothing scrolls.
        this.mScrollView = scrollView;
    }

    /**
     * 软键盘弹出收起监听
     */
    public void setSoftKeyBoardListener(SoftKeyBoardListener listener) {
        this.mBoardListener = listener;
    }

    public void setOnMultiModeLoginSuccessListener(
            OnMultiModeLoginSuccessListener onMultiModeLoginSuccessListener) {
        this.mOnMultiModeLoginSuccessListener = onMultiModeLoginSuccessListener;
    }

    /**
     * 设置用户协议的监听事件
     *
     * @param onProtocolClickListener 点击事件
     */
    public void setOnProtocolClickListener(OnProtocolClickListener onProtocolClickListener) {
        // 重置一下显示逻辑
        showUserProtocol(mLoginUISetting.isNeedProtocol());
        // Refreshes protocol visibility and text from the setting before storing the listener; the
        // listener replaces the web view when the protocol label is tapped.
        this.mOnProtocolClickListener = onProtocolClickListener;
    }

    /**
     * 设置弱密码的监听事件
     *
     * @param onWeakPwdListener 弱密码的监听事件
     */
    public void setOnWeakPwdListener(OnWeakPwdListener onWeakPwdListener) {
        // Called only from loginCaptcha's callback, with the token and message from the
        // weak-password result.
        this.mOnWeakPwdListener = onWeakPwdListener;
    }

    /**
     * 设置弱密码的监听事件，带手机号
     *
     * @param onWeakPwdListener 弱密码的监听事件
     */
    public void setOnWeakPwdWithPhoneListener(OnWeakPwdWithPhoneListener onWeakPwdListener) {
        // Receives the token and phone from onWeakPwdWithPhoneException in loginCaptcha's
        // callback.
        this.mOnWeakPwdWithPhoneListener = onWeakPwdListener;
    }

    // ============================================接口================================================
    /**
     * 用户协议的监听点击事件
     */
    public interface OnProtocolClickListener {
        /**
         * 协议的点击事件回调
         */
        void onProtocolClick();
    }

    /**
     * 短信发送的回调
     */
    public interface OnSmsSendClickListener {
        void onSmsSend();
    }

    /**
     * 验证码登录的回调
     */
    public interface OnCaptchaLoginClickListener {
        void onCaptchaLogin();
    }

    /**
     * 短信登录的回调
     */
    public interface OnSmsLoginClickListener {
        void onSmsLogin();
    }

    /**
     * 密码短信登陆的回调
     */
    public interface OnPwdSmsLoginClickListener {
        void onPwdSmsLogin();
    }

    /**
     * 软键盘弹出隐藏监听
     */
    public interface SoftKeyBoardListener {
        /**
         * x is the absolute height change in pixels measured in onSizeChanged.
         */
        void keyBoardVisable(int x);

        void keyBoardInvisable(int x);
    }

    /**
     * 用户的密码被判定为弱密码的回调
     */
    public interface OnWeakPwdListener {
        void onWeakPwd(String token, String message);
    }

    /**
     * 登录短信校验的回调
     */
    public interface OnCheckLoginSmsListener {
        void onCheckLoginSms(String vToken);
    }

    /**
     * 用户的wmuss过期回调
     */
    public interface OnWMussExpireListener {
        void onWMussExpire(String userName);
    }

    /**
     * 用户的密码被判定为弱密码的回调，带手机号
     */
    public interface OnWeakPwdWithPhoneListener {
        void onWeakPwd(String token, String phone, String message);
    }

    /**
     * 多模式登录成功的回调
     */
    public interface OnMultiModeLoginSuccessListener {
        /**
         * Called by each of the three login callbacks with the mode passed to the constructor.
         */
        void onMultiModeLoginSuccess(PassAccount passAccount, LoginPassMode loginPassMode);
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 10dp at density 2.625
        // gives 26.25, plus 0.5 is 26.75, truncated to 26.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    // Getter
    public EditText getEtUsername() {
        // Getters return the view held by this form, so changes the host makes through them apply
        // to the form directly.
        return mEtUsername;
    }

    public EditText getEtPassword() {
        return mEtPassword;
    }

    public Button getBtnLogin() {
        return mBtnLogin;
    }

    public TextView getTvForgetPwd() {
        return mTvForgetPwd;
    }

    public TextView getTvRegister() {
        return mTvRegister;
    }

    public ImageView getIvCaptcha() {
        return mIvCaptcha;
    }

    public EditText getEtCaptcha() {
        return mEtCaptcha;
    }

    public LinearLayout getLlProtocol() {
        return mLlProtocol;
    }

    public TextView getTvProtocol() {
        return mTvProtocol;
    }

    public ImageView getIvProtocol() {
        return mIvProtocol;
    }

    public TextView getTvVoiceCode() {
        return mTvVoiceCode;
    }

    public EditText getEtSmsCode() {
        return mEtSmsCode;
    }

    public CountDownButton getBtnSendSms() {
        return mBtnSendSms;
    }

    public ScrollView getScrollView() {
        // Null until the host calls setScrollView.
        return mScrollView;
    }
}
