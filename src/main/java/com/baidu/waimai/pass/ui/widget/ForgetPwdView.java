/*
 * Account-check step of password recovery: a view with account and captcha inputs whose captcha
 * image comes from a token fetched at construction. A status label shows loading states. Tapping
 * the label refreshes only after a load failure or expiry, while tapping the image always
 * refreshes. The validate button checks both fields, then calls checkAccount with the current
 * token behind a loading dialog. The result goes to the success listener with the bound phone, or
 * to a tip dialog and then the no-phone listener. Every captcha call shares mCaptchaToken, and an
 * empty token makes a refresh fetch a new token first.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.net.AccountExistCallback;
import com.baidu.waimai.pass.net.CaptchaCallback;
import com.baidu.waimai.pass.net.CaptchaTokenCallback;
import com.baidu.waimai.pass.model.AccountExistModel;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * @className: ForgetPwdView
 * @description: 忘记密码界面
 */
public class ForgetPwdView extends LinearLayout implements View.OnClickListener{

	private View mRootView;
	Context mContext;
	private EditText mEtCaptcha;
	ImageView mIvCaptcha;
	private EditText mEtUsername;
	private Button mBtnValidateAccount;
	TextView mTvCaptcha;
	/**
	 * Stays empty until the first token arrives; refreshCaptcha uses this to choose between
	 * fetching a token and reloading the image.
	 */
	String mCaptchaToken = "";
	OnValidateAccountSuccessListener mOnValidateAccountSuccessListener;
	OnValidateNoPhoneFailListener mOnValidateNoPhoneFailListener;
	
	public ForgetPwdView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public ForgetPwdView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.mContext = context;
		init();
    }
	
	public void init() {
		// Inflates into this view itself, so initView searches its own children; the views must be
		// found before initAction and initStyle use them.
		mRootView = View.inflate(mContext, R.layout.wmpass_layout_forget_pwd, this);
		initView();
		initAction();
		initStyle();
	}
	
	private void initStyle() {
		// Each PassUIManager theme value is applied only when set, so the layout's own background
		// or color stays otherwise.
		if(PassUIManager.getInstance().getButtonBackground() != null) {
			mBtnValidateAccount.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
		}
		
		if(PassUIManager.getInstance().getButtonTextColor() != null) {
			mBtnValidateAccount.setTextColor(PassUIManager.getInstance().getButtonTextColor());
		}

		if(PassUIManager.getInstance().getEditTextBackground() != null) {
			mEtCaptcha.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
			mEtUsername.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
		}
	}
	
	private void initView() {
		mEtCaptcha = (EditText) mRootView.findViewById(R.id.et_captcha);
		mIvCaptcha = (ImageView) mRootView.findViewById(R.id.iv_captcha);
		mEtUsername = (EditText) mRootView.findViewById(R.id.et_phone);
		mTvCaptcha = (TextView) mRootView.findViewById(R.id.tv_captcha);
		mBtnValidateAccount = (Button) mRootView.findViewById(R.id.btn_validate_account);
	}
	
	private void initAction() {
		mIvCaptcha.setOnClickListener(this);
		mTvCaptcha.setOnClickListener(this);
		mBtnValidateAccount.setOnClickListener(this);
		mTvCaptcha.setVisibility(View.VISIBLE);
		mTvCaptcha.setText("加载中...");
		PassManager.getInstance().getService().getToken(new CaptchaTokenCallback() {
			
			@Override
			public void onGetToken(String token) {
				getCaptcha(token);
			}
			
			@Override
			public void onFail(int errno, String errmsg) {
				// On this failure the label keeps the loading text and the token stays empty, so
				// tapping the label does nothing, and tapping the image goes through
				// refreshCaptcha to fetch a token.
				PassUtil.showToast(mContext, errmsg);//token错误，验证码错误，统一提示错误信息
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_captcha) {
			// Matches the texts set by the failure and expiry paths, so taps while the label reads
			// loading are ignored.
			if("加载失败".equals(mTvCaptcha.getText()) || "验证过期".equals(mTvCaptcha.getText())) {
				refreshCaptcha();
			}
		} else if (v.getId() == R.id.iv_captcha) {
			refreshCaptcha();
		} else if (v.getId() == R.id.btn_validate_account) {
			if(!checkValidate()) {
				return;
			}
			
			// Each of the three callbacks dismisses this loading dialog before it does anything
			// else.
			DialogUtil.createLoadingDialog(mContext);
			PassManager.getInstance().getService().checkAccount(PassUtil.getValue(mEtUsername), PassUtil.getValue(mEtCaptcha), mCaptchaToken, new AccountExistCallback() {
				
				@Override
				public void onFail(int code, String msg) {
					DialogUtil.dismissLoadingDialog();
					// A failed check reloads the captcha image with the stored token before the
					// next attempt.
					refreshCaptcha();
					PassUtil.showToast(mContext, msg);
				}
				
				@Override
				public void onAccountExist(AccountExistModel model) {
					DialogUtil.dismissLoadingDialog();
					// Success needs a non-empty phone in the model; otherwise only a toast appears
					// and no listener runs.
					if(model != null && !TextUtils.isEmpty(model.getPhone())) {
						if(mOnValidateAccountSuccessListener != null) {
							mOnValidateAccountSuccessListener.onValidateAccountSuccess(model.getPhone());
						}
					} else {
						PassUtil.showToast(mContext, "获取token失败");//检查帐号返回数据字段出错，统一提示
					}
				}

				@Override
				public void onPhoneNoBind(final String errMsg) {
					DialogUtil.dismissLoadingDialog();
                    refreshCaptcha();
                    // String.valueOf turns a null message into the text "null". The no-phone
                    // listener runs only when the tip's confirm button is tapped, and this
                    // showTips overload makes the tip non-cancelable.
                    DialogManager.showTips(mContext, String.valueOf(errMsg), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(null != mOnValidateNoPhoneFailListener) {
                                mOnValidateNoPhoneFailListener.OnValidateNoPhoneFail(errMsg);
                            }
                        }
                    });
				}
			});
		}
	}

	/**
	 * Stores the token first so later refreshes and checkAccount reuse it, then shows the loading
	 * label until the image or a failure arrives.
	 */
	final void getCaptcha(String token) {
		mCaptchaToken = token;
		mTvCaptcha.setVisibility(View.VISIBLE);
		mTvCaptcha.setText("加载中...");
		PassManager.getInstance().getService().getCaptcha(token, new CaptchaCallback() {
			
			@Override
			public void onCaptchaSuccess(Bitmap bitmap) {
				mIvCaptcha.setImageBitmap(bitmap);
				mTvCaptcha.setVisibility(View.GONE);
			}
			
			@Override
			public void onCaptchaExpire(String errMsg) {
				PassUtil.showToast(mContext, errMsg);
				// After expiry only a new token is stored; the image reloads when the user taps
				// the expiry label or the image, and both reach getCaptcha through refreshCaptcha.
				getCaptchaToken();
			}
			
			@Override
			public void onFail(int code, String msg) {
				mTvCaptcha.setVisibility(View.VISIBLE);
				mTvCaptcha.setText("加载失败");
				PassUtil.showToast(mContext, msg);
			}
		});
	}
	
	final void getCaptchaToken() {
		mTvCaptcha.setVisibility(View.VISIBLE);
		mTvCaptcha.setText("验证过期");
		PassManager.getInstance().getService().getToken(new CaptchaTokenCallback() {
			
			@Override
			public void onGetToken(String token) {
				mCaptchaToken = token;
			}
			
			@Override
			public void onFail(int errno, String errmsg) {
				PassUtil.showToast(mContext, errmsg);//token错误，验证码错误，统一提示错误信息
			}
		});
	}
	
	public void refreshCaptcha(){
		if(TextUtils.isEmpty(mCaptchaToken)) {
			getCaptchaToken();
		} else {
			getCaptcha(mCaptchaToken);
		}
	}
	
	/**
	 * 检查输入项合法性
	 */
	private boolean checkValidate() {
		// Fields are checked in order, and the first one PassUtil.isEditTextNull reports stops the
		// check, so the captcha is checked only once an account is entered.
		if(PassUtil.isEditTextNull(mContext, mEtUsername, R.string.account_or_phone_null_tips)) {
			return false;
		}
		
		if(PassUtil.isEditTextNull(mContext, mEtCaptcha, R.string.please_input_vcode)) {//验证码不能为空
			return false;
		}
		return true;
	}
	
	public interface OnValidateAccountSuccessListener {
		void onValidateAccountSuccess(String phone);
	}
	
	public void setOnValidateAccountSuccessListener(OnValidateAccountSuccessListener listener) {
		mOnValidateAccountSuccessListener = listener;
	}

    public interface OnValidateNoPhoneFailListener {
        void OnValidateNoPhoneFail(String phoneNotBind);
    }

    public void setOnValidateNoPhoneFailListener(OnValidateNoPhoneFailListener onValidateNoPhoneFailListener) {
        mOnValidateNoPhoneFailListener = onValidateNoPhoneFailListener;
    }

	public EditText getEtUsername() {
		return mEtUsername;
	}
	
	public Button getBtnValidateAccount() {
		return mBtnValidateAccount;
	}
}
