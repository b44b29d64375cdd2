/*
 * Binds a phone number as the second step of a two-step flow, going by the "(2/2)" title. The
 * token and the "id_card" value come from the intent and are sent to bindPhone along with the
 * trimmed phone number and SMS code. The send-code button and a CaptchaDialog each have their own
 * listener classes. requestSmsCode sends the phone with a captcha and captcha token, and
 * submitBind sends the final binding.
 */
package com.baidu.waimai.balance.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.pass.ui.widget.CountDownButton;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.CaptchaDialog;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseTitleActivity {

    QuickDelEditView phoneEdit;
    private QuickDelEditView codeEdit;
    CountDownButton sendCodeButton;

    private TextView submitText;
    CaptchaDialog smsReceiver;

    private String token;
    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(BalanceResources.LayoutIds.activity_bind_phone);

        phoneEdit = (QuickDelEditView) $(BalanceResources.ViewIds.phone_edit);
        codeEdit = (QuickDelEditView) $(BalanceResources.ViewIds.sms_code_edit);
        sendCodeButton = (CountDownButton) $(BalanceResources.ViewIds.send_code_button);
        submitText = (TextView) $(BalanceResources.ViewIds.submit_text);

        if (null != getIntent()) {
            token = getIntent().getStringExtra("token");
            idCard = getIntent().getStringExtra("id_card");
        }

        sendCodeButton.setOnClickListener(new BindPhoneSendCodeClickListener(this));
        submitText.setOnClickListener(new BindPhoneClickListener(this));

        smsReceiver = new CaptchaDialog(this);
        smsReceiver.setOnConfirmListener(new BindPhoneDialogListener(this));
    }

    @Override
    protected String getTitleName() {
        return "绑定手机号(2/2)";
    }

    protected final void submitBind() {
        // Checks run in order: empty phone, then AppUtils.validatePhone, then empty code. A failed
        // validatePhone returns without any toast from this method.
        String phone = AppUtils.getTrimmedEditText(phoneEdit);
        if (AppUtils.isEmptyText(phone)) {
            AppUtils.showToast("请输入手机号");
            return;
        }
        if (!AppUtils.validatePhone(phoneEdit)) {
            return;
        }
        if (AppUtils.isEmptyEditText(codeEdit)) {
            AppUtils.showToast("请输入短信验证码");
            return;
        }

        // The loading dialog is shown only after every check passes.
        showLoadingDialog();
        getNetInterface().bindPhone(AppUtils.getTrimmedEditText(codeEdit), AppUtils.getTrimmedEditText(phoneEdit),
                idCard, token, new BindPhoneResultCallback(this, this));
    }

    protected final void requestSmsCode(String captcha, String captchaToken) {
        // The button is disabled at once, and BindPhoneEnableRunnable is posted on the activity
        // handler 10,000 ms later. This happens before the request is sent, whatever its outcome.
        getHandler().postDelayed(new BindPhoneEnableRunnable(this), 1000 * 10);
        sendCodeButton.setEnabled(false);
        showLoadingDialog();
        getNetInterface().getSmsCode(AppUtils.getTrimmedEditText(phoneEdit), captcha, captchaToken, new BindPhoneSmsCallback(this, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown is stopped in onPause and resumed here, so it does not tick while paused.
        if (null != sendCodeButton) {
            sendCodeButton.resumeCountDown();
        }
    }

    @Override
    public void onPause() {
        if (null != sendCodeButton) {
            sendCodeButton.stopCountDown();
        }
        super.onPause();
    }

    @Override
    protected String getLogTag() {
        return "BindPhoneActivity";
    }
}
