/*
 * Second step of setting or resetting the withdrawal password: verify an SMS code, then enter a
 * new password. onCreate reads "id_card" and "for_what", wires the send-code and submit listeners,
 * and sets the title from isFirstSetPwd. The package-private methods requestSmsCode,
 * verifySmsCode, showPwdRuleDialog and resetPassword each start one step, and the callbacks and
 * listeners built with this activity can reach them. Both SMS calls pass the same type "2".
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.R;
import com.baidu.waimai.balance.ui.dialog.SetPayPasswordDialog;
import com.baidu.waimai.pass.ui.widget.CountDownButton;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.CaptchaDialog;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * 设置新的支付密码
 */
public class ResetPwdActivity extends BaseTitleActivity {

	private TextView hintView; // 提示
	QuickDelEditView codeInput; // 短信

	private String idCard; // 身份证
	CountDownButton sendCodeButton; // 发送短信，开始倒计时
	private TextView submitView; // 提交，进行下一步

	SetPayPasswordDialog pwdRuleDialog;
	/**
	 * Code-entry dialog whose submit goes to ResetPwdVerifyListener; it is built once in onCreate.
	 */
	CaptchaDialog pwdKeyboard;

	/**
	 * From the "for_what" extra; only "first_set_pwd" changes the title and the step to the
	 * first-time set-up wording.
	 */
	private String forWhat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initContentView(R.layout.activity_balance_reset_pwd);

		hintView = (TextView) $(R.id.tv_hint);
		codeInput = (QuickDelEditView) $(R.id.et_code);
		sendCodeButton = (CountDownButton) $(R.id.btn_send_code);
		submitView = (TextView) $(R.id.tv_submit);

		Intent intent = getIntent();
		if (intent != null) {
			idCard = intent.getStringExtra("id_card");
			forWhat = getIntent().getStringExtra("for_what");
		}
		UserInfoStore.getInstance();
		hintView.setText("验证码将发送到绑定手机号");
		sendCodeButton.setOnClickListener(new ResetPwdRequestCodeClickListener(this));
		submitView.setOnClickListener(new ResetPwdVerifyCodeClickListener(this));

		pwdKeyboard = new CaptchaDialog(this);
		pwdKeyboard.setSubmitListener(new ResetPwdVerifyListener(this));

		if (isFirstSetPwd()) {
			getTitleView().setTitle("设置提现密码(2/2)");
		} else {
			getTitleView().setTitle("重置提现密码(2/2)");
		}
	}

	final boolean isFirstSetPwd() {
		// True only when for_what equals "first_set_pwd"; null or any other value means reset.
		return (!AppUtils.isEmptyText(forWhat) && "first_set_pwd".equals(forWhat));
	}

	/**
	 * 请求短信验证码
	 */
	void requestSmsCode() {
		showLoadingDialog();
		// Type "2" here must match the type sent to verifySms, so the code being checked is the
		// same kind of code that was sent.
		getNetInterface().getSmsCode("2", new ResetPwdSendCodeCallBack(this, mActivity));
	}

	void resetPassword(String password) {
		getNetInterface().resetBalancePwd(password, new ResetPwdSubmitCallBack(this, this));
	}

	/**
	 * 校验输入的短信验证码
	 */
	void verifySmsCode() {
		showLoadingDialog();
		// Sends the raw text of the code field; this method does not check it for emptiness first.
		getNetInterface().verifySms(codeInput.getText().toString(), "2", new ResetPwdNextStepCallBack(this, mActivity));
	}

	void showPwdRuleDialog() {
		// Built lazily on first use and reused, so the listener is attached only once.
		if (pwdRuleDialog == null) {
			pwdRuleDialog = new SetPayPasswordDialog(mActivity)
				.setTip("密码为6位数字，不可设置6位连续数字或重复数字，不可与生日相同");
			pwdRuleDialog.setOnPasswordListener(new ResetPwdInputListener(this));
		}
		pwdRuleDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (sendCodeButton != null) {
			// The countdown resumes when the screen returns and stops in onPause before
			// super.onPause runs, so it never ticks while the screen is hidden.
			sendCodeButton.resumeCountDown();
		}
	}

	@Override
	public void onPause() {
		if (sendCodeButton != null) {
			sendCodeButton.stopCountDown();
		}
		super.onPause();
	}

	@Override
	protected String getTitleName() {
		// Left empty because onCreate sets the real title through getTitleView.
		return "";
	}

	@Override
	protected String getLogTag() {
		return "ResetPwdActivity";
	}

}
