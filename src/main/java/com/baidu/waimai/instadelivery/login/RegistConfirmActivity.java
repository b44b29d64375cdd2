/*
 * Second registration step: reads the phone and SMS code passed by RegistValidateListener and
 * feeds them to a RegistConfirmView. It also sets the user-protocol link and wires
 * RegistProtocolListener for taps on that link and RegistSuccessListener for a finished
 * registration.
 */
package com.baidu.waimai.instadelivery.login;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.BaseTitleActivity;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.pass.ui.widget.RegistConfirmView;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 注册用户
 */
public class RegistConfirmActivity extends BaseTitleActivity{

    @Bind(R.id.register_view)
    RegistConfirmView mRegisterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.wmpass_activity_register_confirm);

        String phone = getIntent().getStringExtra("phone");
        String sms_code = getIntent().getStringExtra("sms_code");
        // Both values must be non-empty; otherwise only a toast asks the user to go back, and the
        // screen stays open with its listeners still attached.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(sms_code)) {
            mRegisterView.setPhoneAndSmscode(phone, sms_code);
        }else {
            AppUtils.showToast("电话或验证码错误，请返回上一步重新获取");
        }

        RegistConfirmView registerView = mRegisterView;
        getBusinessManager();
        // Uses the same base URL plus "/h5/userprotocol" path that RegistProtocolListener opens,
        // so the two must change together.
        registerView.setUserProtocol("注册协议", ApiClient.getBaseUrl() + "/h5/userprotocol");
        mRegisterView.setOnProtocolClickListener(new RegistProtocolListener(this));
        mRegisterView.setOnRegisterSuccessListener(new RegistSuccessListener(this));
    }

    @Override
    protected final String getTitleText() {
        return "注册用户";
    }
}
