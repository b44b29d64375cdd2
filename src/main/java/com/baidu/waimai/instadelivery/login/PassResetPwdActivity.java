/*
 * Hosts a ResetPwdView for choosing a new password: it takes the "token" extra from the launching
 * intent, hands it to the view, and registers PassResetPwdListener to react when the reset
 * succeeds.
 */
package com.baidu.waimai.instadelivery.login;

import android.os.Bundle;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.pass.ui.widget.ResetPwdView;
import com.baidu.waimai.rider.base.BaseTitleActivity;

public class PassResetPwdActivity extends BaseTitleActivity {

    private String token;
    private ResetPwdView resetPwdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.wmpass_activity_reset_pwd);

        if (getIntent() != null) {
            // The token stays null if the extra is absent, and that null is still passed to the
            // view below.
            token = getIntent().getStringExtra("token");
        }

        resetPwdView = (ResetPwdView) findViewById(R.id.reset_pwd_view);
        resetPwdView.setToken(token);
        resetPwdView.setOnResetPwdSuccessListener(new PassResetPwdListener(this));
    }

    @Override
    protected String getTitleName() {
        return "重置密码";
    }
}
