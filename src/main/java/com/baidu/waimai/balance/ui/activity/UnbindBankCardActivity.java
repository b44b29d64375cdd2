/*
 * Bank-card unbinding screen that binds its tip, code field, send-code button and submit view from
 * the layout. It also keeps the send-code countdown in step with the lifecycle: the countdown
 * resumes in onResume and stops in onPause before super.onPause runs. The file attaches no click
 * listeners to these views.
 */
package com.baidu.waimai.balance.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.R;
import com.baidu.waimai.pass.ui.widget.CountDownButton;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * 解绑银行卡
 */
public class UnbindBankCardActivity extends BaseTitleActivity {

	private TextView tipView; // 提示
	private QuickDelEditView codeInput; // 短信
	private CountDownButton sendCodeButton; // 发送短信，开始倒计时
	private TextView submitView; // 提交，进行下一步

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initContentView(R.layout.activity_unbind_bank_card);

		tipView = (TextView) $(R.id.tv_tip);
		codeInput = (QuickDelEditView) $(R.id.et_code);
		sendCodeButton = (CountDownButton) $(R.id.btn_send_code);
		submitView = (TextView) $(R.id.tv_submit);


	}

	@Override
	public void onResume() {
		super.onResume();
		// The null check covers a call that could come before onCreate has assigned the button.
		if (sendCodeButton != null) {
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
		return "解绑银行卡";
	}

	@Override
	protected String getLogTag() {
		return "UnbindBankCardActivity";
	}
}
