/*
 * Hosts the password-reset screen. onCreate reads an optional token from the launching intent
 * under TOKEN, finds the ResetPwdView, hands it the token, and attaches a listener that shows a
 * short toast and closes on success.
 */
package com.baidu.waimai.pass.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.widget.ResetPwdView;
import com.baidu.waimai.pass.ui.widget.ResetPwdView.OnResetPwdSuccessListener;

/**
 *
 * 重置密码入口
 *
 */
public class PassResetPwdActivity extends Activity {

    public static final String TOKEN = "token";

    private String mToken;

    private ResetPwdView mResetPwdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wmpass_activity_reset_pwd);
        // initData runs first so that mToken is set when initAction passes it to the view;
        // initView must also come before initAction.
        initData();
        initView();
        initAction();
    }

    private void initData() {
        if (getIntent() != null) {
            // mToken stays null when the extra is absent, and that null is then passed to
            // setToken.
            mToken = getIntent().getStringExtra(TOKEN);
        }
    }

    private void initView() {
        mResetPwdView = (ResetPwdView) findViewById(R.id.reset_pwd_view);
    }

    private void initAction() {
        mResetPwdView.setToken(mToken);
        mResetPwdView.setOnResetPwdSuccessListener(new OnResetPwdSuccessListener() {

            @Override
            public void onResetPwdSuccess() {
                Toast.makeText(PassResetPwdActivity.this, "重置密码成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
