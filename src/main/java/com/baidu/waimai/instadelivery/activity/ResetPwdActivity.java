/*
 * Hosts the password reset view. onCreate reads an optional token from the intent, hands it to the
 * view, and registers a ResetPwdSuccessHandler built with this activity for the view's
 * reset-success event.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.pass.ui.widget.ResetPwdView;

/**
 * 重置密码页
 */
public class ResetPwdActivity extends com.baidu.waimai.rider.base.BaseTitleActivity {

    private ResetPwdView resetPwdView;
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_reset_pwd);
        if (getIntent() != null) {
            token = getIntent().getStringExtra("token");
        }

        resetPwdView = (ResetPwdView) findViewById(R.id.reset_pwd_view);
        // token stays null when the intent carries no "token" extra, and that null is passed on
        // unchanged.
        resetPwdView.setToken(token);
        resetPwdView.setOnResetPwdSuccessListener(new ResetPwdSuccessHandler(this));


    }

    @Override
    protected String getTitleName() {
        return "重置密码";
    }

    @Override
    protected String getLogTag() {
        return "ResetPwdActivity";
    }
}
