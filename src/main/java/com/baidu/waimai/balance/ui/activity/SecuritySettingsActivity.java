/*
 * Security settings screen showing real name, bound phone and bank card state, with entries for
 * binding, unbinding, changing and resetting the password. onCreate fills the fields from the
 * login config, the pass session and the intent extras, then picks the bound or unbound layout.
 * onResume re-reads the card from UserInfoStore, so that stored state decides what is shown after
 * onCreate. The package-private password methods share oldPwd, newPwd and pwdFromDialog with the
 * dialog listeners and network callbacks that get this activity: showPwdInputDialog records a
 * type, and validatePwd later sends it.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.R;
import com.baidu.waimai.balance.ui.dialog.PayPasswordDialog;
import com.baidu.waimai.balance.ui.dialog.SetPayPasswordDialog;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.model.BalanceInfoModel;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.Dialogs;

/**
 * 安全设置
 */
public class SecuritySettingsActivity extends BaseTitleActivity {

	/**
	 * Only sets the first layout in onCreate; onResume decides again from the stored balance info.
	 */
	private boolean hasBindCard; // 是否绑定了银行卡
	private TextView realNameView; // 真实姓名
	private TextView cardNoView; // 卡号
	private TextView cardNameView; // 卡名字
	private TextView phoneView; // 电话号，绑定手机号
	private TextView bindCardView; // 绑定银行卡
	private TextView changePwdView;
	private TextView unbindView; // 解绑银行卡
	private TextView resetPwdView;
	private TextView bindPromptView; // 绑定银行卡的提示

	private String realName; // 真实姓名
	private String phone; // 手机号
	private String cardNo; // 卡号
	private String cardName; // 卡名字

	PayPasswordDialog pwdInputDialog; // 支付密码输入dialog
	SetPayPasswordDialog pwdRuleDialog; // 设置支付密码Dialog
	/**
	 * Password last passed to validateOldPwd, kept for later steps.
	 */
	String oldPwd;
	/**
	 * Password last passed to validatePwd.
	 */
	String newPwd;
	/**
	 * Verification type stored by showPwdInputDialog and sent by validatePwd, so each validation
	 * uses the type of the dialog that was opened.
	 */
	String pwdFromDialog;

	Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = this;
		initContentView(R.layout.activity_security_settings);

		UserInfoStore userInfoStore = UserInfoStore.getInstance();
		// Falls back to "" when the login config or its user is missing.
		realName = userInfoStore.getLoginConfig() != null && userInfoStore.getLoginConfig().getUser() != null ?
			userInfoStore.getLoginConfig().getUser().getRealName() : "";

		if (PassManager.getInstance().getSession() != null) {
			phone = PassManager.getInstance().getSession().getPhone();
		}

		// 获取卡号,卡名字, 是否绑定了银行卡
		if (getIntent() != null) {
			cardNo = getIntent().getStringExtra("no");
			cardName = getIntent().getStringExtra("name");
			hasBindCard = getIntent().getBooleanExtra("has_bind", false);
		}

		realNameView = (TextView) $(R.id.tv_real_name);
		phoneView = (TextView) $(R.id.tv_phone);
		cardNameView = (TextView) $(R.id.tv_card_name);
		cardNoView = (TextView) $(R.id.tv_card_no);
		bindCardView = (TextView) $(R.id.tv_bind_card);
		changePwdView = (TextView) $(R.id.tv_change_pwd);
		unbindView = (TextView) $(R.id.tv_unbind);
		resetPwdView = (TextView) $(R.id.tv_reset_pwd);
		bindPromptView = (TextView) $(R.id.tv_bind_prompt);

		realNameView.setText(realName);
		phoneView.setText(phone);
		if (hasBindCard) {
			showBoundState();
		} else {
			showUnboundState();
		}

		// Each row gets its own listener; the listener chosen for each row is set here, so check
		// this wiring when changing a row's action.
		bindCardView.setOnClickListener(new SecuritySettingsPasswordVerifyClickListener(this));
		changePwdView.setOnClickListener(new SecuritySettingsValidateIdCardClickListener(this));
		unbindView.setOnClickListener(new SecuritySettingsBankCardVerifyClickListener(this));
		resetPwdView.setOnClickListener(new SecuritySettingsUnbindVerifyClickListener(this));

		bindPromptView.setOnClickListener(new SecuritySettingsIdCardVerifyClickListener(this));
	}

	/**
	 * 显示支付密码输入dialog，并记录校验类型
	 */
	void showPwdInputDialog(String type) {
		// The type is stored before the dialog is shown, so a reused dialog still reports the
		// latest type.
		pwdFromDialog = type;
		// The dialog and its listener are built once and then reused.
		if (pwdInputDialog == null) {
			pwdInputDialog = new PayPasswordDialog(activity);
			pwdInputDialog.setOnPasswordListener(new SecuritySettingsVerifyCallBack(this));
		}
		pwdInputDialog.show();
	}

	void validateOldPwd(String password) {
		oldPwd = password;
		// Validating the old password always uses type "1" and ignores pwdFromDialog.
		getNetInterface().validatePwd(password, "1", new SecuritySettingsPasswordCallBack(this, activity));
	}

	void validatePwd(String password) {
		newPwd = password;
		getNetInterface().validatePwd(password, pwdFromDialog, new SecuritySettingsVerifyResultCallBack(this, activity));
	}

	void showPwdRuleDialog() {
		if (pwdRuleDialog == null) {
			// Lazily built once; its tip also forbids reusing the old password.
			pwdRuleDialog = new SetPayPasswordDialog(activity)
				.setTip("密码为6位数字，不可设置6位连续数字或重复数字，不可与原密码、生日相同");
			pwdRuleDialog.setOnPasswordListener(new SecuritySettingsInputListener(this));
		}
		pwdRuleDialog.show();
	}

	void submitNewPwd(String password) {
		getNetInterface().setBalancePwd(password, new SecuritySettingsModifyPwdCallBack(this, activity));
	}

	/**
	 * 显示未绑定银行卡的状态
	 */
	private void showUnboundState() {
		// Unbound: card name, number, unbind and reset rows are hidden, and the bind prompt is
		// shown.
		cardNameView.setVisibility(View.GONE);
		cardNoView.setVisibility(View.GONE);
		bindPromptView.setVisibility(View.VISIBLE);
		unbindView.setVisibility(View.GONE);
		resetPwdView.setVisibility(View.GONE);
	}

	/**
	 * 已绑定银行卡
	 */
	private void showBoundState() {
		// Fills the fields with the intent values; onResume overwrites them with the stored values
		// right after calling this.
		cardNoView.setText(cardNo);
		cardNameView.setText(cardName);

		cardNameView.setVisibility(View.VISIBLE);
		cardNoView.setVisibility(View.VISIBLE);

		bindPromptView.setVisibility(View.GONE);

		unbindView.setVisibility(View.VISIBLE);
		resetPwdView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();

		BalanceInfoModel balanceInfo = UserInfoStore.getInstance().getBalanceInfo();
		// Without stored balance info, these defaults give the unbound layout, even when the
		// intent said a card was bound.
		String cardName = null;
		String cardNo = null;
		boolean hasBindBankCard = false;
		if (balanceInfo != null) {
			cardName = balanceInfo.getBankName();
			cardNo = balanceInfo.getBankCard();
			hasBindBankCard = balanceInfo.hasBindBankCard();
		}

		if (hasBindBankCard) {
			showBoundState();
			// showBoundState has just written the intent values, so these lines replace them with
			// the stored bank name and card number.
			cardNameView.setText(cardName);
			cardNoView.setText(cardNo);
		} else {
			showUnboundState();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1003 with RESULT_OK leads to the confirm dialog; any other result is
		// ignored here.
		if (requestCode == 1003 && resultCode == RESULT_OK) {
			Dialogs.showCancelableConfirmDialog(activity, "如果遇到交易失败的情况请核对绑卡信息，如未解决请联系客服",
				new SecuritySettingsDialogClickListener(this));
		}
	}

	@Override
	protected String getTitleName() {
		return "更多";
	}

	@Override
	protected String getLogTag() {
		return "SecuritySettingsActivity";
	}
}
