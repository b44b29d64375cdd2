/*
 * Confirms unbinding a bank card with an SMS code, using the same layout as
 * UnbindBankCardActivity. onClick handles both buttons: send-code requests type "5", and submit
 * needs a non-empty code and then opens a confirm dialog whose listener gets this activity.
 * unbindBankCard sends the code with UnbindCallBack, and refreshBalanceInfo reloads the balance
 * info with UnbindBalanceInfoCallBack. The title-bar back action is replaced by
 * UnbindingValidateCloseClickListener.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.R;
import com.baidu.waimai.pass.ui.widget.CountDownButton;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class UnbindingValidateActivity extends BaseTitleActivity implements View.OnClickListener {

	private TextView hintView; // 提示
	QuickDelEditView codeInput; // 短信

	CountDownButton sendCodeButton; // 发送短信，开始倒计时
	private TextView submitView; // 提交，进行下一步
	/**
	 * Taken from the "password" extra.
	 */
	private String password; //密码

	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = this;
		initContentView(R.layout.activity_unbind_bank_card);

		Intent intent = getIntent();
		if (intent != null) {
			password = intent.getStringExtra("password");
		}

		hintView = (TextView) $(R.id.tv_hint);
		codeInput = (QuickDelEditView) $(R.id.et_code);
		sendCodeButton = (CountDownButton) $(R.id.btn_send_code);
		submitView = (TextView) $(R.id.tv_submit);
		sendCodeButton.setOnClickListener(this);
		submitView.setOnClickListener(this);
		UserInfoStore.getInstance();
		hintView.setText("验证码将发送到绑定手机号");

	}

	/**
	 * 提交短信验证码，解绑银行卡
	 */
	void unbindBankCard() {
		showLoadingDialog();
		// Sends the code text to the unbind request; emptiness was checked in onClick before the
		// confirm dialog opened.
		getNetInterface().unBindBankCard(codeInput.getText().toString(), new UnbindCallBack(this, this));
	}

	void refreshBalanceInfo() {
		getNetInterface().getBalanceInfo(new UnbindBalanceInfoCallBack(this, this));
	}


	@Override
	public void onResume() {
		super.onResume();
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
	protected View.OnClickListener getLeftClickListener() {
		// Replaces the default back action of the title bar.
		return new UnbindingValidateCloseClickListener(this);
	}

	@Override
	protected String getTitleName() {
		return "解绑银行卡";
	}

	@Override
	protected String getLogTag() {
		return "UnbindingValidateActivity";
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_send_code) {
			showLoadingDialog();
			// Type "5" selects the SMS code for unbinding; the loading dialog is opened before the
			// request.
			getNetInterface().getSmsCode("5", new SendCodeCallBack(UnbindingValidateActivity.this, this));
		} else if (id == R.id.tv_submit) {
			// An empty code stops here with a toast, so the confirm dialog never opens.
			if(AppUtils.isEmptyEditText(codeInput)){
				AppUtils.showToast("请输入短信验证码");
				return;
			}
			//解绑银行卡
			Dialogs.showActionDialog(context,
				"解绑银行卡后，您将无法从余额账户中提现，确定要解绑吗?",
				"解绑",new UnbindingValidateClickListener(this));
		}
	}
}
