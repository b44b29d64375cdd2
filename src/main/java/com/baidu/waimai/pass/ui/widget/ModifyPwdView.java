/*
 * Lays out a change-password form with old, new and confirm fields and one button, styles it from
 * the shared PassUIManager settings, and on click validates the input and sends it through the
 * PassManager service. Construction runs in a fixed order: inflate, look up the child views,
 * attach the click handler, then apply styles, because each step uses the views found by the one
 * before it. The host supplies a weak-password token and a verification code through setters, and
 * both go into the request unchanged. The host learns the outcome only through the two optional
 * listeners, or from a toast on failure.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.net.ModifyAndClearCallback;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

public class ModifyPwdView extends LinearLayout implements View.OnClickListener {

    private View mRootView;
    private EditText mEtOldPwd;
    private EditText mEtNewPwd;
    private EditText mEtConfirmNewPwd;
    private Button mBtnModify;
    /**
     * Token handed in by the host via setWeakPassToken and sent with each modify request. It is
     * reset to an empty string once a change succeeds, so a later request goes out without it.
     */
    String mWeakPassToken;
    /**
     * Verification code from setVCode, passed through as-is; it stays null if the host never sets
     * it.
     */
    private String mVCode;
    Context mContext;

    OnModifyPwdSuccessListener mOnModifyPwdSuccessListener;
    MixLoginView.OnWMussExpireListener mOnWMussExpireListener;

    /**
     * 修改密码成功的监听器
     */
    public interface OnModifyPwdSuccessListener {
        public void onModifyPasswordSuccess();
    }

    public ModifyPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ModifyPwdView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * Inflates into this view itself, so mRootView is this layout and the later findViewById calls
     * search its inflated children.
     */
    public void init() {
        this.mRootView = View.inflate(mContext, R.layout.wmpass_layout_modify_pwd, this);
        initView();
        initAction();
        initStyle();
    }

    /**
     * Each PassUIManager style is applied only when it is non-null, so unset values leave the
     * layout's own drawables and colors in place.
     */
    private void initStyle() {
        // btn
        if (null != PassUIManager.getInstance().getButtonBackground()) {
            mBtnModify.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
        }
        if (null != PassUIManager.getInstance().getButtonTextColor()) {
            mBtnModify.setTextColor(PassUIManager.getInstance().getButtonTextColor());
        }
        // edittext
        if (null != PassUIManager.getInstance().getEditTextBackground()) {
            mEtOldPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtConfirmNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
        }
        // verify
        if (null != PassUIManager.getInstance().getSmsButtonBackground()) {
            mBtnModify.setBackgroundDrawable(PassUIManager.getInstance().getSmsButtonBackground());
        }
    }

    private void initView() {
        this.mEtOldPwd = (EditText) mRootView.findViewById(R.id.et_old_pwd);
        this.mEtNewPwd = (EditText) mRootView.findViewById(R.id.et_new_pwd);
        this.mEtConfirmNewPwd = (EditText) mRootView.findViewById(R.id.et_confirm_new_pwd);
        this.mBtnModify = (Button) mRootView.findViewById(R.id.btn_modify);
    }

    private void initAction() {
        mBtnModify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The request is sent only when checkModifyPwd returns true.
        if (checkModifyPwd()) {
            modifyPassword();
        }

    }

    /**
     * 校验修改密码输入框有效性
     */
    private boolean checkModifyPwd() {
        if (PassUtil.isEditTextEmpty(mEtOldPwd)) {
            PassUtil.showToast(mContext, R.string.old_pwd_null_tips);
        } else {
            return PassUtil.isPasswordEquals(mContext, mEtNewPwd, mEtConfirmNewPwd, true);
        }
        return false;
    }

    /**
     * SDK接口调用：修改密码
     */
    private void modifyPassword() {
        // A loading dialog opens before the call, and each of the three callback paths dismisses
        // it first. Any new callback branch must do the same or the dialog stays up.
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().modifyPwd(
                PassManager.getInstance().getWMUss(),
                mWeakPassToken,
                mVCode,
                PassUtil.getValue(mEtOldPwd),
                PassUtil.getValue(mEtNewPwd),
                new ModifyAndClearCallback() {
                    @Override
                    public void onWmussExpired(String wmuss) {
                        DialogUtil.dismissLoadingDialog();
                        if (mOnWMussExpireListener != null) {
                            mOnWMussExpireListener.onWMussExpire(wmuss);
                        }
                    }

                    @Override
                    public void onModifySuccess() {
                        DialogUtil.dismissLoadingDialog();
                        mWeakPassToken = "";// 修改成功，清空暂存的下发的token
                        if (mOnModifyPwdSuccessListener != null) {
                            mOnModifyPwdSuccessListener.onModifyPasswordSuccess();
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
     * 为该页面添加【修改密码|修改密码】成功监听器
     */
    public void setOnModifyPwdSuccessListener(OnModifyPwdSuccessListener listener) {
        this.mOnModifyPwdSuccessListener = listener;
    }

    /**
     * 为该页面添加【wmuss过期】监听器
     *
     * @param listener 监听器类
     */
    public void setOnWMussExpireListener(MixLoginView.OnWMussExpireListener listener) {
        this.mOnWMussExpireListener = listener;
    }

    /**
     * 获取原密码输入框
     */
    public EditText getEtOldPwd() {
        return mEtOldPwd;
    }

    /**
     * 获取确认新密码输入框
     */
    public EditText getEtConfirmNewPwd() {
        return mEtConfirmNewPwd;
    }

    /**
     * 获取新密码输入框
     */
    public EditText getEtNewPwd() {
        return mEtNewPwd;
    }

    /**
     * 获取修改按钮
     */
    public Button getBtnModify() {
        return mBtnModify;
    }

    /**
     * Must be called before the button is pressed for the token to go out with that request.
     */
    public void setWeakPassToken(String weakPassToken) {
        mWeakPassToken = weakPassToken;
    }

    public void setVCode(String vCode) {
        mVCode = vCode;
    }
}
