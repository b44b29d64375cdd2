/*
 * Hosts the registration screen. It inflates the register layout, attaches a success listener that
 * shows a short toast and closes the activity, and forwards onPause and onResume to the
 * RegisterView held in mRegisterView.
 */
package com.baidu.waimai.pass.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.widget.RegisterView;
import com.baidu.waimai.pass.ui.widget.RegisterView.OnRegisterSuccessListener;

/**
 *
 * 注册入口
 *
 */
public class PassRegisterActivity extends Activity {

    private RegisterView mRegisterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wmpass_activity_register);
        initView();
        initAction();
    }

    private void initView() {
    }

    private void initAction() {
        mRegisterView.setOnRegisterSuccessListener(new OnRegisterSuccessListener() {

            @Override
            public void onRegisterSuccess(PassAccount passAccount) {
                Toast.makeText(PassRegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                // The PassAccount given to the callback is not stored here; the caller only sees
                // that the screen finished.
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRegisterView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRegisterView.onResume();
    }
}
