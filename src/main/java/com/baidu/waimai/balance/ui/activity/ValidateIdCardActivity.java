/*
 * First step of the bind-phone and set/reset-password flows: the user enters an ID card number,
 * which is then checked on the server. The "from" extra picks the flow and its title, and
 * "for_what" picks between set and reset wording. The submit listener triggers verifyIdCard, which
 * checks the input and hands the number on to ValidateIdCardCallBack.
 */
package com.baidu.waimai.balance.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.R;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class ValidateIdCardActivity extends BaseTitleActivity {

	QuickDelEditView idCardInput;
	private TextView nextView;
	private TextView actionView;
	private String fromPage; // 从哪个页面来的
	/**
	 * Package-private so other classes in the package can read it; "first_set_pwd" selects the
	 * set-password title.
	 */
	String forWhat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initContentView(R.layout.activity_validate_id_card);

		idCardInput = (QuickDelEditView) $(R.id.et_id_card);
		nextView = (TextView) $(R.id.tv_submit);
		actionView = (TextView) $(R.id.tv_action);

		if (getIntent() != null) {
			fromPage = getIntent().getStringExtra("from");
			forWhat = getIntent().getStringExtra("for_what");
		}

		// Bind-phone is tested first; if neither flow matches, the title stays empty from
		// getTitleName and the action text comes from the layout.
		if (isBindPhoneFlow()) { // 绑定手机流程
			getTitleView().setTitle("绑定手机号(1/2)");
			actionView.setText("绑定手机");
		} else if (isResetPwdFlow()) { // 重置密码流程
			if (!AppUtils.isEmptyText(forWhat) && "first_set_pwd".equals(forWhat)) {
				getTitleView().setTitle("设置提现密码(1/2)");
			} else {
				getTitleView().setTitle("重置提现密码(1/2)");
			}
			actionView.setText("验证手机");
		}

		nextView.setOnClickListener(new ValidateIdCardClickListener(this));
	}

	/**
	 * 校验输入的身份证号并提交验证
	 */
	void verifyIdCard() {
		if (AppUtils.isEmptyEditText(idCardInput)) {
			AppUtils.showToast("请输入身份证号");
		} else {
			String idCardNo = AppUtils.getEditTextString(idCardInput);
			// Only the length is checked here: 14 characters are rejected, while 15 or 18
			// characters go to the server.
			if (idCardNo.length() < 15) {
				AppUtils.showToast("身份证号不能少于15位");
			} else {
				showLoadingDialog();
				// The entered number goes to the callback too, so the callback has it once the
				// check returns.
				getNetInterface().verifyIdCardNo(idCardNo, new ValidateIdCardCallBack(this, this, idCardNo));
			}
		}
	}

	/**
	 * 是否是重置密码的流程
	 */
	final boolean isResetPwdFlow() {
		// True when "from" is SecuritySettingsActivity, ApplyCashActivity or
		// BankCardManagementActivity; a null "from" gives false, because equals on a constant
		// handles null.
		return ((!AppUtils.isEmptyText(fromPage) && ("SecuritySettingsActivity".equals(fromPage) || "ApplyCashActivity".equals(fromPage))) ||
			"BankCardManagementActivity".equals(fromPage));
	}

	final boolean isBindPhoneFlow() {
		// Only BalanceStatusActivity as the source starts the bind-phone flow.
		return  !AppUtils.isEmptyText(fromPage) && "BalanceStatusActivity".equals(fromPage);
	}

	@Override
	protected String getTitleName() {
		return "";
	}

	@Override
	protected String getLogTag() {
		return "ValidateIdCardActivity";
	}
}
