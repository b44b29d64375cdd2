/*
 * Hosts the password-change screen around a ModifyPwdView. onCreate finds the view, passes it an
 * optional token read from the launching intent under WEAK_PASS_TOKEN, and then attaches
 * callbacks. Success shows a toast and closes the screen. The expire callback shows the supplied
 * error text, clears PassManager's cache and closes. Unlike the phone screen, no lifecycle calls
 * are forwarded to the view.
 */
package com.baidu.waimai.pass.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.widget.ModifyPwdView;
import com.baidu.waimai.pass.ui.widget.ModifyPwdView.OnModifyPwdSuccessListener;
import com.baidu.waimai.pass.ui.widget.MixLoginView.OnWMussExpireListener;

/**
 *
 * 修改密码入口
 *
 */
public class PassModifyPwdActivity extends Activity {

    /**
     * Intent extra key under which a caller hands a token to this screen; the value reaches the
     * view through setWeakPassToken.
     */
    public static final String WEAK_PASS_TOKEN = "weak_pass_token";
    private ModifyPwdView mModifyPwdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wmpass_activity_modify_pwd);
        initView();
        // initdata writes into mModifyPwdView, so it must come after initView.
        initdata();
        initAction();
    }

    private void initdata() {

        if (getIntent() == null) {
            return;
        }
        // A missing extra yields null, and that null is passed on to the view unchanged.
        setWeakPassToken(getIntent().getStringExtra(WEAK_PASS_TOKEN));
    }

    private void initView() {
        mModifyPwdView = (ModifyPwdView) findViewById(R.id.modify_pwd_view);
    }

    private void initAction() {
        mModifyPwdView.setOnWMussExpireListener(new OnWMussExpireListener() {

            @Override
            public void onWMussExpire(String errorMsg) {
                Toast.makeText(PassModifyPwdActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                PassManager.getInstance().clearCache();
                finish();
            }
        });

        mModifyPwdView.setOnModifyPwdSuccessListener(new OnModifyPwdSuccessListener() {

            @Override
            public void onModifyPasswordSuccess() {
                Toast.makeText(PassModifyPwdActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void setWeakPassToken(String token) {
        mModifyPwdView.setWeakPassToken(token);
    }
}
