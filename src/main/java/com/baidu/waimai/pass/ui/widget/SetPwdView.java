/*
 * Shows a two-field form that sets a password keyed by PassManager's WMUss value rather than a
 * reset token. Construction inflates the same layout as the reset form, finds the two inputs and
 * the button, wires the click and applies optional PassUIManager styling. A click compares the
 * entries through PassUtil. If they pass, it sends WMUss with the first entry to setPassword while
 * a loading dialog shows. Failure dismisses the dialog and toasts the server message; success
 * dismisses it and calls the listener.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.net.RetrievePasswordCallback;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 设置密码页面组件
 */
public class SetPwdView extends LinearLayout implements View.OnClickListener {

    Context             mContext;
    private View        mRootView;
    private EditText    mEtNewPwd;
    private EditText    mEtConfirmNewPwd;
    private Button      mBtnReset;

    /**
     * May stay null; success then only closes the loading dialog.
     */
    OnResetPwdSuccessListener mOnResetPwdSuccessListener;
    
    public SetPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }
    
    public SetPwdView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    
    /**
     * Inflates the reset layout, so the ids looked up in initView must exist in it. initView
     * precedes the steps that use its fields.
     */
    public void init() {
        mRootView = View.inflate(mContext, R.layout.wmpass_layout_reset_pwd, this);
        initView();
        initAction();
        initStyle();
    }
    
    /**
     * Null results from PassUIManager leave the layout's own look in place.
     */
    private void initStyle() {
        if (PassUIManager.getInstance().getButtonBackground() != null) {
            mBtnReset.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
        }
        if (PassUIManager.getInstance().getButtonTextColor() != null) {
            mBtnReset.setTextColor(PassUIManager.getInstance().getButtonTextColor());
        }
        if (PassUIManager.getInstance().getEditTextBackground() != null) {
            mEtNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtConfirmNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
        }
        
        // Applied last, so it replaces the general button background whenever both exist.
        if (PassUIManager.getInstance().getSmsButtonBackground() != null) {
            mBtnReset.setBackgroundDrawable(PassUIManager.getInstance().getSmsButtonBackground());
        }
    }

    private void initView() {
        mEtNewPwd = (EditText) mRootView.findViewById(R.id.et_new_pwd);
        mEtConfirmNewPwd = (EditText) mRootView.findViewById(R.id.et_confirm_new_pwd);
        mBtnReset = (Button) mRootView.findViewById(R.id.btn_reset);
    }

    private void initAction() {
        mBtnReset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // setPassword is reached only when the local comparison returns true.
        if (checkResetPwd()) {
            resetPwd();
        }
    }

    private boolean checkResetPwd() {
        return PassUtil.isPasswordEquals(mContext, mEtNewPwd, mEtConfirmNewPwd, true);
    }

    private void resetPwd() {
        DialogUtil.createLoadingDialog(mContext);
        // WMUss is read at click time, not at construction, so a value set on PassManager later is
        // still used.
        PassManager.getInstance().getService().setPassword(PassManager.getInstance().getWMUss(), PassUtil.getValue(mEtNewPwd), new RetrievePasswordCallback() {
            
            @Override
            public void onFail(int code, String msg) {
                DialogUtil.dismissLoadingDialog();
                // Shows the service's message as is; the error code is ignored.
                PassUtil.showToast(mContext, msg);
            }
            
            @Override
            public void onRetrieveSuccess() {
                DialogUtil.dismissLoadingDialog();
                // Guarded so that no listener is required.
                if (mOnResetPwdSuccessListener != null) {
                    mOnResetPwdSuccessListener.onResetPwdSuccess();
                }
            }
        });
    }
    
    public EditText getEtNewPwd() {
        return mEtNewPwd;
    }
    
    public EditText getEtConfirmNewPwd() {
        return mEtConfirmNewPwd;
    }
    
    public Button getBtnReset() {
        return mBtnReset;
    }
    
    public void setOnResetPwdSuccessListener(OnResetPwdSuccessListener onResetPwdSuccessListener) {
        this.mOnResetPwdSuccessListener = onResetPwdSuccessListener;
    }

	/**
	 * Declared separately from ResetPwdView's interface of the same shape, so a listener written
	 * for one does not fit the other.
	 */
	public interface OnResetPwdSuccessListener {
        void onResetPwdSuccess();
    }

}
