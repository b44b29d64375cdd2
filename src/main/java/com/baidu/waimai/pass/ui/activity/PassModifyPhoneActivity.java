/*
 * Hosts the phone-binding screen by inflating a layout that holds a ModifyPhoneView and attaching
 * two callbacks to it. A successful bind shows a short toast and closes the screen. The expire
 * callback shows the error text the view supplies, clears PassManager's cache and closes. The
 * activity also forwards onPause and onResume to the view so the view follows the screen's
 * lifecycle.
 */
package com.baidu.waimai.pass.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.widget.ModifyPhoneView;
import com.baidu.waimai.pass.ui.widget.ModifyPhoneView.OnModifyPhoneSuccessListener;
import com.baidu.waimai.pass.ui.widget.MixLoginView.OnWMussExpireListener;

/**
 *
 * 绑定手机入口
 *
 */
public class PassModifyPhoneActivity extends Activity {

    private ModifyPhoneView mModifyPhoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wmpass_activity_modify_phone);
        // initView must run before initAction, because the listeners are attached to the view that
        // initView looks up.
        initView();
        initAction();

    }

    private void initView() {
        mModifyPhoneView = (ModifyPhoneView) findViewById(R.id.modify_phone_view);
    }

    private void initAction() {
        mModifyPhoneView.setOnModifyPhoneSuccessListener(new OnModifyPhoneSuccessListener() {

            @Override
            public void onModifyPhoneSuccess() {
                Toast.makeText(PassModifyPhoneActivity.this, "绑定手机成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        mModifyPhoneView.setOnWMussExpireListener(new OnWMussExpireListener() {

            @Override
            public void onWMussExpire(String errorMsg) {
                Toast.makeText(PassModifyPhoneActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                PassManager.getInstance().clearCache();
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mModifyPhoneView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mModifyPhoneView.onResume();
    }
}
