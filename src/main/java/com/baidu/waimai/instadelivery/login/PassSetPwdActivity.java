/*
 * Reuses SetPwdView to let a user set a first login password, changing only the button text and
 * input hints, and hands success to PassSetPwdListener.
 */
package com.baidu.waimai.instadelivery.login;

import android.os.Bundle;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.BaseTitleActivity;
import com.baidu.waimai.pass.ui.widget.SetPwdView;

/**
 * 设置登录密码Activity
 */
public class PassSetPwdActivity extends BaseTitleActivity {

    private SetPwdView setPwdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This base class uses inflateContentLayout and getTitleText, unlike the rider base class
        // that the reset and forget screens use with initContentView and getTitleName.
        inflateContentLayout(R.layout.wmpass_activity_set_pwd);

        setPwdView = (SetPwdView) findViewById(R.id.set_pwd_view);

        // 只修改部分文案
        setPwdView.getBtnReset().setText("设置密码");
        setPwdView.getEtNewPwd().setHint("请输入密码");
        setPwdView.getEtConfirmNewPwd().setHint("请再次输入密码");

        setPwdView.setOnResetPwdSuccessListener(new PassSetPwdListener(this));
    }

    @Override
    protected final String getTitleText() {
        return "设置登录密码";
    }
}
