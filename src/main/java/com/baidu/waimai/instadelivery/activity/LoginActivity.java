/*
 * Shows the login screen: a multi-mode pass login view with an SMS mode first and a
 * password-plus-captcha mode second, styled in red and white and prefilled with the stored login
 * name. Login success and the two weak-password outcomes are passed to separate listener objects
 * that receive this activity. loadUserInfo fetches the user info for the stored city with a
 * LoginResultCallback. onEvent marks the user logged out and shows a dialog on a "KICKOFF" event,
 * and clears the password input on code 27. When the activity is opened with the "homeToLogin"
 * extra, closing it reports result code 102.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.login.ForgetPwdActivity;
import com.baidu.waimai.instadelivery.login.RegistActivity;
import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.ui.LoginSetting;
import com.baidu.waimai.pass.ui.PassUIConfiguration;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.ui.LogUtils;

public class LoginActivity extends BaseActivity {

	MultiModeLoginView loginView;
	ImageView backButton;
	private boolean fromHome = false;

	// loads the user info of the stored city
	void loadUserInfo() {
		getBusinessManager().getUserInfo(UserInfoStore.getInstance().getCityId(),
				new LoginResultCallback(this, this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);

		backButton = (ImageView) findViewById(R.id.iv_login_back);

		backButton.setOnClickListener(new LoginCloseClickListener(this));

		// The configuration is installed into the PassUIManager singleton before the login view is
		// constructed.
		PassUIConfiguration.Builder builder = new PassUIConfiguration.Builder(
				this);
		builder.appColor(AppUtils.getColor(R.color.red));
		builder.buttonTextColor(AppUtils.getColor(R.color.white));
		builder.buttonBackground(R.drawable.st_pass_button);
		PassUIConfiguration configuration = new PassUIConfiguration(builder);
		PassUIManager.getInstance().init(configuration);

		LinearLayout container = (LinearLayout) findViewById(R.id.multi_mode_container);

		// The two settings differ only in login type and the third flag.
		LoginSetting secondMode = new LoginSetting("",
				LoginType.PWD_CAPTCHA, true, true, false, false,
				false);
		LoginSetting firstModel = new LoginSetting("",
				LoginType.SMS, true, true, true, false, false);

		loginView = new MultiModeLoginView(this, firstModel,
				secondMode, LoginPassMode.FIRST_MODE);
		loginView.setForgetPwdActivity(ForgetPwdActivity.class);
		loginView.setRegisterActivity(RegistActivity.class);
		loginView.setAppName("");
		loginView.setAppNameColor(getResources().getColor(R.color.red));
		loginView.setLogo(R.drawable.app_luncher);
		loginView.setLogoLayoutParams(AppUtils.dip2px(300.0F),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		loginView.setVersionText("" + AppUtils.getAppVersion());

		// Both modes' username fields get the same stored login name, and their forget-password
		// and register links are colored red.
		loginView.getFirstModeLoginView().getEtUsername()
				.setText(UserInfoStore.getInstance().getLoginEtName());
		loginView.getFirstModeLoginView().getTvForgetPwd()
				.setTextColor(AppUtils.getColor(R.color.red));
		loginView.getFirstModeLoginView().getTvRegister()
				.setTextColor(AppUtils.getColor(R.color.red));

		loginView.getSecondModeLoginView().getEtUsername()
				.setText(UserInfoStore.getInstance().getLoginEtName());
		loginView.getSecondModeLoginView().getTvForgetPwd()
				.setTextColor(AppUtils.getColor(R.color.red));
		loginView.getSecondModeLoginView().getTvRegister()
				.setTextColor(AppUtils.getColor(R.color.red));

		loginView.setBackgroundColor(AppUtils.getColor(R.color.white));

		loginView.setOnNormalLoginSuccessListener(new LoginSuccessListener(this));
		loginView.setOnWeakPwdListener(new LoginWeakPwdListener(this));
		loginView.setOnWeakPwdWithPhoneListener(new LoginWeakPwdWithPhoneListener(this));

		container.addView(loginView);

		// finishActivity reads this flag to decide whether to set result 102.
		if (getIntent() != null) {
			fromHome = getIntent().getBooleanExtra("homeToLogin", false);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		loginView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loginView.onResume();
	}

	@Override
	public void onEvent(EventMessage event) {
		if (event == null) {
			return;
		}

		switch (event.getCode()) {
			// Code 2 is consumed here so it never reaches the base handler.
			case 2:
				break;
			case 3:
				// The event is handled only while this activity is in the foreground; otherwise it
				// is dropped and the login state is left as is.
				if(isForeground()){
					UserInfoStore.getInstance().setLogin(false);
					String kickoffMsg = event.getMessage().trim();
					// The statistics call is wrapped so that a failure there still lets the dialog
					// show.
					try {
						StatService.onEvent(this, "KICKOFF",
								AppUtils.getEventLabel().toString().trim());
					} catch (Exception e) {
						e.printStackTrace();
					}

					// A non-empty message is logged and shown with LoginAlertDismissListener; an
					// empty one shows an empty-text dialog with LoginDialogDismissListener
					// instead.
					if (!TextUtils.isEmpty(kickoffMsg)) {
						LogUtils.log("KICKOFF_MSG", kickoffMsg);
						Dialogs.showMessageDialog(this, kickoffMsg,
								new LoginAlertDismissListener(this));
					} else {
						Dialogs.showMessageDialog(this,
								"",
								new LoginDialogDismissListener(this));
					}
				}
				break;
			case 27:
				// Clears the first-mode view's password and captcha and fetches a new captcha, so
				// the next attempt starts from fresh input.
				if (loginView != null) {
					MixLoginView passModeLoginView = loginView.getFirstModeLoginView();
					passModeLoginView.getEtPassword().setText("");
					passModeLoginView.getEtCaptcha().setText("");
					passModeLoginView.refreshCaptcha();
				}

				break;
			default:
				super.onEvent(event);
				break;
		}
	}

	@Override
	protected final String getPageName() {
		return "LoginActivity";
	}

	@Override
	public final void finishActivity() {
		// Only a launch with "homeToLogin" true sets result 102; otherwise the result is left
		// untouched.
		if (fromHome) {
			setResult(102);
		}
		super.finishActivity();
	}
}
