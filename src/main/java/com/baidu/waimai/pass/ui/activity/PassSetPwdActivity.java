/*
 * Hosts the set-password screen. It finds the SetPwdView in its layout and, when the view reports
 * success through its OnResetPwdSuccessListener callback, shows a short toast and closes. No
 * intent data is read and no lifecycle calls are forwarded.
 */
package com.baidu.waimai.pass.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.widget.SetPwdView;
import com.baidu.waimai.pass.ui.widget.SetPwdView.OnResetPwdSuccessListener;

/**
 *
 * 设置密码
 *
 */
public class PassSetPwdActivity extends Activity {

    private SetPwdView mSetPwdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wmpass_activity_set_pwd);
        initView();
        initAction();
    }

    private void initView() {
        mSetPwdView = (SetPwdView) findViewById(R.id.set_pwd_view);
    }

    private void initAction() {
        mSetPwdView.setOnResetPwdSuccessListener(new OnResetPwdSuccessListener() {

            @Override
            public void onResetPwdSuccess() {
                Toast.makeText(PassSetPwdActivity.this, "设置密码成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
