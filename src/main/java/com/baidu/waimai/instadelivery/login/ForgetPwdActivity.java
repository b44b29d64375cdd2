/*
 * Shows the forgot-password screen: it inflates a layout holding a ForgetPwdView and attaches a
 * ForgetPwdValidateListener, which moves on to the next step once the account is validated.
 */
package com.baidu.waimai.instadelivery.login;

import android.os.Bundle;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.pass.ui.widget.ForgetPwdView;
import com.baidu.waimai.rider.base.BaseTitleActivity;

public class ForgetPwdActivity extends BaseTitleActivity {

    /**
     * Package-private because ForgetPwdValidateListener reads its username field directly.
     */
    ForgetPwdView forgetPwdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.wmpass_activity_forget_pwd);

        forgetPwdView = (ForgetPwdView) findViewById(R.id.forget_pwd_view);
        forgetPwdView.setOnValidateAccountSuccessListener(new ForgetPwdValidateListener(this));
    }

    @Override
    protected String getTitleName() {
        return "忘记密码";
    }
}
