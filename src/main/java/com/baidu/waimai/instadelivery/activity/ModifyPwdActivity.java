/*
 * A password-change screen built from a ModifyPwdView padded 20dp on each side. The view gets the
 * weak-password token and verification code from the intent, and expiry and success are handled by
 * listener objects that receive this activity.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;

import com.baidu.waimai.pass.ui.widget.ModifyPwdView;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 客户修改密码Activity
 *
 */
public class ModifyPwdActivity extends BaseTitleActivity {

    private ModifyPwdView modifyPwdView;
    String source;

    // true when this page was opened from the login page
    boolean isFromLogin() {
        // A null or empty source gives false, as does any source other than "LoginActivity".
        return !AppUtils.isEmpty(source) && "LoginActivity".equals(source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modifyPwdView = new ModifyPwdView(this);
        modifyPwdView.setPadding(AppUtils.dip2px(20.0F), AppUtils.dip2px(20.0F), AppUtils.dip2px(20.0F),
                AppUtils.dip2px(20.0F));
        initContentView(modifyPwdView);
        if (getIntent() != null) {
            modifyPwdView.setWeakPassToken(getIntent().getStringExtra("weak_pass_token"));
            modifyPwdView.setVCode(getIntent().getStringExtra("vcode"));
            // "from" names the launching page and is the value isFromLogin checks.
            source = getIntent().getStringExtra("from");
        }
        modifyPwdView.setOnWMussExpireListener(new ModifyPwdExpireListener(this));
        modifyPwdView.setOnModifyPwdSuccessListener(new ModifyPwdSuccessListener(this));
    }

    @Override
    protected String getLogTag() {

        return ModifyPwdActivity.class.getSimpleName();
    }

    @Override
    protected String getTitleName() {
        return "";
    }
}
