/*
 * Hosts the SMS login screen. It finds the SmsLoginView, attaches a listener that toasts and
 * closes on a successful login, and forwards onPause and onResume to the view. The PassAccount
 * handed to the callback is not kept by this activity.
 */
package com.baidu.waimai.pass.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.PassUtil;
import com.baidu.waimai.pass.ui.widget.SmsLoginView;
import com.baidu.waimai.pass.ui.widget.SmsLoginView.OnSmsLoginSuccessListener;

/**
 *
 * 短信登陆入口
 *
 */
public class PassSmsLoginActivity extends Activity {

    private SmsLoginView mSmsLoginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wmpass_activity_sms_login);
        initView();
        initAction();

    }

    private void initView() {
        mSmsLoginView = (SmsLoginView) findViewById(R.id.sms_login_view);

    }

    private void initAction() {
        mSmsLoginView.setOnSmsLoginSuccessListener(new OnSmsLoginSuccessListener() {

            @Override
            public void onSmsLoginSuccess(PassAccount passAccount) {
                // PassUtil.showToast shows a short toast, the same result the other screens get by
                // calling Toast directly.
                PassUtil.showToast(PassSmsLoginActivity.this, "登陆成功");
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSmsLoginView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSmsLoginView.onResume();
    }

}
