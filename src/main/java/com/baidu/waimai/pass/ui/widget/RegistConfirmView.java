/*
 * Collects a new password and its confirmation for a phone number and SMS code that the caller
 * supplies through setPhoneAndSmscode, then submits all three to the pass service's register call.
 * The init method inflates the layout, binds the child views, wires the listeners and then applies
 * PassUIManager styles, in that order, because the listeners and styles need the bound views. The
 * register button runs the password-match check first and the protocol check second. The optional
 * protocol row appears when setUserProtocol gets non-empty text, and the user must tick it with
 * the image toggle. Success goes to the success listener, and a failure shows the service message
 * as a toast.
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
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.activity.PassWebviewActivity;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 注册确认页（设置密码），带协议 UI + 逻辑
 */
public class RegistConfirmView extends LinearLayout implements View.OnClickListener{
    /**
     * Used for toasts, dialogs and string lookups. The protocol link casts it to Activity, so
     * tapping the link with no protocol listener set needs an Activity context.
     */
    Context mContext;
    private View mRootView;
    String mProtocolUrl;
    String mProtocolText;
    private Button mBtnRegister;
    private EditText mEtConfirmNewPwd;
    private EditText mEtNewPwd;
    private RelativeLayout mRlOther;
    private LinearLayout mLlProtocol;
    private TextView mTvProtocol;
    ImageView mIvProtocol;
    /**
     * The phone and SMS code are not typed in this view. They stay null until setPhoneAndSmscode
     * is called, and register sends them as they are.
     */
    private String mPhoneStr;
    private String mSmsCodeStr;
    OnRegisterSuccessListener mOnRegisterSuccessListener;
    OnProtocolClickListener mOnProtocolClickListener;

    public RegistConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public RegistConfirmView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Public, so calling it again re-inflates the layout into this view and rebinds every field.
     * Each constructor calls it once.
     */
    public void init(){
        mRootView = View.inflate(mContext, R.layout.wmpass_layout_register_confirm_view, this);
        initView();
        initAction();
        initStyle();
    }

    /**
     * Each style is read from the PassUIManager singleton and applied only when it is non-null, so
     * the layout's own look remains otherwise. It runs last in init because the views must already
     * be bound.
     */
    private void initStyle(){
        if (PassUIManager.getInstance().getButtonBackground()!=null){
            mBtnRegister.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
        }
        if (PassUIManager.getInstance().getButtonTextColor()!=null){
            mBtnRegister.setTextColor(PassUIManager.getInstance().getButtonTextColor());
        }
        if (PassUIManager.getInstance().getEditTextBackground()!=null){
            mEtNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtConfirmNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
        }
    }

    private void initView() {
        mEtNewPwd = (EditText) mRootView.findViewById(R.id.et_new_pwd);
        mEtConfirmNewPwd = (EditText) mRootView.findViewById(R.id.et_confirm_new_pwd);
        mBtnRegister = (Button) mRootView.findViewById(R.id.btn_register);
        mRlOther = (RelativeLayout) mRootView.findViewById(R.id.rl_other);
        mLlProtocol = (LinearLayout) mRootView.findViewById(R.id.ll_protocol);
        mTvProtocol = (TextView) mRootView.findViewById(R.id.tv_protocol);
        mIvProtocol = (ImageView) mRootView.findViewById(R.id.iv_protocol);
    }

    private boolean checkUserProtocol(boolean isShowToast) {
        // Registration is blocked only when protocol text is set and the image toggle is not
        // selected. With empty text there is nothing to accept, so it returns true. The URL is not
        // looked at here.
        if(!TextUtils.isEmpty(mProtocolText) && !mIvProtocol.isSelected()) {
            if(isShowToast) {
                PassUtil.showToast(mContext, mContext.getString(R.string.please_select_user_protocol, mProtocolText));
            }
            return false;
        }
        return true;
    }

    public void setUserProtocol(String text, String url){
        mProtocolText = text;
        mProtocolUrl = url;
        // Visibility depends on the text alone, so text with an empty URL still shows the row.
        showUserProtocol(!TextUtils.isEmpty(mProtocolText));
    }

    /**
     * Passing true shows both protocol containers and false hides them. The label falls back to a
     * default title when no text is set.
     */
    public void showUserProtocol(boolean show){
        mRlOther.setVisibility(show ? VISIBLE : GONE);
        mLlProtocol.setVisibility(show ? VISIBLE : GONE);
        mTvProtocol.setText(TextUtils.isEmpty(mProtocolText) ? "《用户协议》" : mProtocolText);
    }

    private void initAction() {
        mBtnRegister.setOnClickListener(this);
        mIvProtocol.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image's selected state is the only record of acceptance, and
                // checkUserProtocol reads it.
                mIvProtocol.setSelected(!mIvProtocol.isSelected());
            }
        });
        mTvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A custom listener replaces the built-in page. Without one, PassWebviewActivity
                // opens mProtocolUrl with mProtocolText as its title.
                if(mOnProtocolClickListener != null){
                    mOnProtocolClickListener.onProtocolClick();
                }else {
                    PassWebviewActivity.show((Activity) mContext, mProtocolUrl, mProtocolText);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_register) {
            // The && short-circuits, so the protocol check runs only after the passwords match,
            // and the user sees at most one of the two toasts.
            if (checkRegister(true) && checkUserProtocol(true)) {
                register();
            }
        }
    }

    private void register() {
        // Both callbacks below close the loading dialog opened here. Only the new password is
        // sent; the confirmation field serves only the match check.
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().register(
                mPhoneStr,  PassUtil.getValue(mEtNewPwd),
                mSmsCodeStr, new RegisterCallback() {
                    @Override
                    public void onFail(int errorCode, String message) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext, message);
                    }

                    @Override
                    public void onRegister(PassAccount account) {
                        DialogUtil.dismissLoadingDialog();
                        // Without a success listener, a successful registration only closes the
                        // dialog.
                        if (mOnRegisterSuccessListener != null) {
                            mOnRegisterSuccessListener.onRegisterSuccess(account);
                        }
                    }
                });
    }

    private boolean checkRegister(boolean isShowToast) {
        boolean isPass = true;
        // Password match is the only check made here, and isShowToast decides whether the mismatch
        // is reported.
        isPass &= PassUtil.isPasswordEquals(mContext, mEtNewPwd, mEtConfirmNewPwd, isShowToast);
        return isPass;
    }

    /**
     * 设置手机号和短信验证码
     */
    public void setPhoneAndSmscode(String phone, String smscode){
        mPhoneStr = phone;
        mSmsCodeStr = smscode;
    }

    public void setOnRegisterSuccessListener(OnRegisterSuccessListener onRegisterSucListener) {
        mOnRegisterSuccessListener = onRegisterSucListener;
    }

    public void setOnProtocolClickListener(OnProtocolClickListener onProtocolClickListener) {
        // Setting a protocol listener forces the protocol row visible even when no text was set.
        // In that case the default label shows and checkUserProtocol still passes without a tick.
        showUserProtocol(true);
        mOnProtocolClickListener = onProtocolClickListener;
    }

    public interface OnRegisterSuccessListener {
        void onRegisterSuccess(PassAccount account);
    }

    public interface OnProtocolClickListener{
        void onProtocolClick();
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
     * 得到注册按钮
     */
    public Button getBtnRegister() {
        return mBtnRegister;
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
