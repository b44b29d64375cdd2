/*
 * Shows whether withdrawals can be opened for a balance account and lets the user verify their
 * identity to open them. start turns a BalanceInfoModel into JSON in the "balance_model" extra,
 * and onCreate parses it back into balanceInfo. refreshStatus then maps the status string either
 * to a status panel with one action button or to the name and ID-card form. The refresh path,
 * including event code 21, goes through loadBalanceInfo, which hands the new data to a callback
 * bound to this activity. checkInput and openWithdraw are static helpers that read this activity's
 * fields.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.model.BalanceInfoModel;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * 开通提现状态页
 */
public class BalanceStatusActivity extends BaseTitleActivity {

    RelativeLayout statusLayout;
    LinearLayout formLayout;

    private TextView statusText;
    private Button actionButton;

    QuickDelEditView nameEdit;
    private QuickDelEditView cardNoEdit;
    QuickDelEditView idCardEdit;

    private CheckBox agreementBox;
    private TextView submitText;
    private TextView helpText;

    /**
     * Set to this in onCreate. openWithdraw sends nothing while it is null.
     */
    BalanceStatusActivity selfActivity;

    BalanceInfoModel balanceInfo;
    public static int DEFAULT_AMOUNT = 1000;

    // 校验姓名和身份证号输入
    static boolean checkInput(BalanceStatusActivity activity) {
        // The checks stop at the first failure, so at most one toast is shown. The length test
        // counts the field's text as it stands, while openWithdraw sends trimmed text. For
        // example, a 14-character ID fails with the 15-digit toast.
        boolean valid = false;
        if (AppUtils.isEmptyEditText(activity.nameEdit)) {
            AppUtils.showToast("请输入姓名");
        } else if (AppUtils.isEmptyEditText(activity.idCardEdit)) {
            AppUtils.showToast("请输入身份证号");
        } else if (activity.idCardEdit.getText().length() < 15) {
            AppUtils.showToast("身份证号不能少于15位");
        } else {
            valid = true;
        }
        return valid;
    }

    static void openWithdraw(BalanceStatusActivity activity) {
        // If either check fails, nothing happens: no loading dialog and no toast. Note the
        // argument order: ID card first, then name.
        if (null != activity.selfActivity && null != activity.selfActivity.getNetInterface()) {
            activity.showLoadingDialog();
            activity.selfActivity.getNetInterface()
                    .openWithdraw(AppUtils.getTrimmedEditText(activity.idCardEdit),
                            AppUtils.getTrimmedEditText(activity.nameEdit),
                            new BalanceStatusVerifyCallback(activity, activity.selfActivity));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selfActivity = this;

        // The layout must be set before the $ lookups below, or they find no views.
        initContentView(BalanceResources.LayoutIds.activity_balance_status);

        statusText = (TextView) $(BalanceResources.ViewIds.status_text);
        actionButton = (Button) $(BalanceResources.ViewIds.action_button);

        nameEdit = (QuickDelEditView) $(BalanceResources.ViewIds.name_edit);
        cardNoEdit = (QuickDelEditView) $(BalanceResources.ViewIds.phone_edit);
        idCardEdit = (QuickDelEditView) $(BalanceResources.ViewIds.id_card_edit);

        formLayout = (LinearLayout) $(BalanceResources.ViewIds.form_layout);
        statusLayout = (RelativeLayout) $(BalanceResources.ViewIds.status_layout);

        agreementBox = (CheckBox) $(BalanceResources.ViewIds.agreement_check);
        submitText = (TextView) $(BalanceResources.ViewIds.protocol_text);
        helpText = (TextView) $(BalanceResources.ViewIds.submit_text);

        // refreshStatus runs only when there is an intent. A missing or empty extra leaves
        // balanceInfo null, so refreshStatus shows its failure toast and leaves both layouts as
        // inflated.
        if (null != getIntent()) {
            String balanceInfoJson = getIntent().getStringExtra("balance_model");
            if (!AppUtils.isEmptyText(balanceInfoJson)) {
                balanceInfo = (BalanceInfoModel) AppUtils.fromJson(balanceInfoJson, BalanceInfoModel.class);
            }
            refreshStatus();
        }

        submitText.setOnClickListener(new ProtocolClickListener(this));
        helpText.setOnClickListener(new BalanceStatusClickListener(this));
    }

    @Override
    protected String getTitleName() {
        return "开通提现";
    }

    final void refreshStatus() {
        // Later callers such as the refresh path also land here if the model is null. Neither
        // layout is touched in that case.
        if (null == balanceInfo) {
            AppUtils.showToast("余额账户信息获取失败");
            return;
        }

        // 隐藏表单, 显示状态页
        AppUtils.hide(formLayout);
        AppUtils.show(statusLayout);

        // Status "1" means verifying, with a refresh button. "3" means failed, with a re-verify
        // button. "0" shows the form. Any other value keeps the status panel and shows the raw
        // value; for example, "2" gives "当前余额账户状态有误[2]". The button's visibility and text are only
        // set in the "1" and "3" branches, so they are not reset elsewhere.
        if ("1".equals(balanceInfo.getBalanceStatus())) { // 正在审核
            statusText.setText(Html.fromHtml("系统正在验证您的身份...<br/>请等候十几秒后刷新本页面"));
            statusText.setCompoundDrawablesWithIntrinsicBounds(null,
                    AppUtils.getDrawable2(BalanceResources.Drawables.ic_status_verifying), null, null);

            AppUtils.show((View) actionButton);
            actionButton.setText("刷新");
            // A new listener replaces the previous one on every refresh.
            actionButton.setOnClickListener(new BalanceStatusRefreshClickListener(this));

        } else if ("3".equals(balanceInfo.getBalanceStatus())) { // 审核失败
            statusText.setText(Html.fromHtml("身份验证失败"));
            statusText.setCompoundDrawablesWithIntrinsicBounds(null,
                    AppUtils.getDrawable2(BalanceResources.Drawables.ic_status_failed), null, null);

            AppUtils.show((View) actionButton);
            actionButton.setText("重新验证");
            actionButton.setOnClickListener(new BalanceStatusHintClickListener(this));

        } else if ("0".equals(balanceInfo.getBalanceStatus())) { // 未开通
            // Undoes the hide and show above, so an unopened account sees only the form.
            AppUtils.show(formLayout);
            AppUtils.hide(statusLayout);

        } else {
            AppUtils.showToast("当前余额账户状态有误[" + balanceInfo.getBalanceStatus() + "]");
        }
    }

    final void loadBalanceInfo() {
        // The new model reaches this activity only through BalanceStatusInfoCallback.
        getNetInterface().getBalanceInfo(new BalanceStatusInfoCallback(this, this));
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // A null event is dropped entirely, without even reaching super. Code 21 reloads the
        // balance info; every other code only goes to super.
        if (null != eventMessage) {
            super.onEvent(eventMessage);
            switch (eventMessage.getCode()) {
                case 21:
                    loadBalanceInfo();
                    break;
            }
        }
    }

    @Override
    protected String getLogTag() {
        return "BalanceStatusActivity";
    }

    public static void start(Activity activity, BalanceInfoModel balanceInfo) {
        // With a null model, a toast is shown and no activity is started.
        if (null == balanceInfo) {
            AppUtils.showToast("数据错误");
            return;
        }
        Intent intent = new Intent(activity, BalanceStatusActivity.class);
        intent.putExtra("balance_model", AppUtils.toJson(balanceInfo));
        // The caller receives the result under request code 2222.
        activity.startActivityForResult(intent, 2222);
    }
}
