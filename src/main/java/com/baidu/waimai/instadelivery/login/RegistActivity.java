/*
 * First registration step: shows a PhoneValidateView and, through RegistValidateListener, forwards
 * the verified phone and SMS code to RegistConfirmActivity.
 */
package com.baidu.waimai.instadelivery.login;

import android.os.Bundle;

import butterknife.Bind;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.BaseTitleActivity;
import com.baidu.waimai.pass.ui.widget.PhoneValidateView;

/**
 * 注册用户
 */
public class RegistActivity extends BaseTitleActivity{

    /**
     * Package-private so the generated binder can assign it directly; it is null until bind has
     * run.
     */
    @Bind(R.id.phone_validate_view)
    PhoneValidateView mRegisterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.wmpass_activity_register);
        mRegisterView.setOnPhoneValidateSuccessListener(new RegistValidateListener(this));
    }

    @Override
    protected final String getTitleText() {
        return "注册用户";
    }
}
