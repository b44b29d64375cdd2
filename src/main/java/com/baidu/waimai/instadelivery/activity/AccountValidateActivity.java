/*
 * Runs an SMS security check whose mode comes from the launching intent's "type" extra. Mode 1
 * hands the AccountValidateView a token and mode 2 hands it an account. Each mode registers its
 * own success listener on the view before asking it to request the SMS. The view is also told of
 * pause and resume so it can follow the page lifecycle.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.pass.ui.widget.AccountValidateView;

/**
 * 手机号码验证页面
 */
public class AccountValidateActivity extends com.baidu.waimai.rider.base.BaseTitleActivity {

    private AccountValidateView validateView;

    /**
     * 1：校验账号，2：找回密码
     */
    private int validateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_account_validate);

        validateView = (AccountValidateView) findViewById(R.id.account_validate_view);
        if (getIntent() != null) {
            String weakPassToken = getIntent().getStringExtra("weak_pass_token");
            String account = getIntent().getStringExtra("account");
            String phone = getIntent().getStringExtra("phone");
            // A missing "type" extra defaults to 1; with no intent at all the field stays 0, so
            // the block below sets no listener and requests no SMS.
            validateType = getIntent().getIntExtra("type", 1);

            validateView.setType(validateType);
            validateView.setDisplayPhone(phone);

            if (validateType == 1) {
                validateView.setToken(weakPassToken);
            } else if (validateType == 2) {
                validateView.setAccount(account);
            }
        }

        // Any type other than 1 or 2 still reaches setType above, but registers no listener and
        // sends no request.
        if (validateType == 1) {
            validateView.setOnValidateSimpleSmsSuccessListener(new SmsValidateListener(this));
            validateView.getAccountSimpleValidateSms();
        } else if (validateType == 2) {
            validateView.setOnValidateResetSmsSuccessListener(new AccountResetSmsListener(this));
            validateView.getRetrievePwdSms();
        }
    }

    @Override
    protected String getTitleName() {
        return "安全验证";
    }

    @Override
    protected void onPause() {
        super.onPause();
        validateView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        validateView.onResume();
    }
}
