/*
 * Lets the user enter a recharge amount, checks that it is non-empty, above zero and at most
 * 10000, and asks the network interface for an online recharge. The text watcher and next-step
 * listener receive this activity and call checkAmount and requestRecharge; payCallback is a
 * payment-result listener bound to the activity. Results arrive through RechargeCallBack, which is
 * given this activity twice.
 */
package com.baidu.waimai.balance.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.cashier.pay.PayResultListener;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.NumberUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

import java.math.BigDecimal;

public class ApplyRechargeActivity extends BaseTitleActivity {
    private TextView limitHintView;
    QuickDelEditView amountInput;
    private Button submitButton;

    PayResultListener payCallback = new CashierPaymentCallback(this);

    @Override
    protected String getTitleName() {
        return "充值";
    }

    @Override
    protected String getLogTag() {
        return "ApplyRechargeActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContentView(BalanceResources.LayoutIds.recharge);
        amountInput = (QuickDelEditView) $(BalanceResources.ViewIds.amount);
        submitButton = (Button) $(BalanceResources.ViewIds.nextStep);
        limitHintView = (TextView) $(BalanceResources.ViewIds.limitHint);

        // Fixed HTML hint with both amounts highlighted; the per-payment figure matches the cap
        // enforced in checkAmount.
        limitHintView.setText(Html.fromHtml("单日交易限额<font color='#ff2d4b'>10000元</font>，每笔上限<font color='#ff2d4b'>10000元</font>"));
        amountInput.addTextChangedListener(new RechargeAmountWatcher(this));
        submitButton.setOnClickListener(new RechargeNextStepClickListener(this));

    }

    boolean checkAmount() {
        boolean valid = false;
        // The first failing check shows its toast and leaves valid false.
        if (AppUtils.isEmptyTextView(amountInput)) {
            AppUtils.showToast("充值金额不能为空");
        } else if (!AppUtils.isEmptyTextView(amountInput)
                && !(NumberUtils.toDouble(AppUtils.getTrimmedTextView(amountInput)) > 0.0)) {
            AppUtils.showToast("充值金额必须大于0元");
        } else if (new BigDecimal(AppUtils.getTrimmedTextView(amountInput)).subtract(new BigDecimal(10000))
                .doubleValue() > 0.0) {
            AppUtils.showToast("充值金额超过单笔上限（10000元）");
        } else {
            valid = true;
        }
        return valid;
    }

    void requestRecharge() {
        // The loading dialog is shown before the request so it covers the wait for
        // RechargeCallBack.
        showLoadingDialog();
        // The trimmed text is sent as typed, with no conversion to cents.
        getNetInterface()
                .onlineRecharge(AppUtils.getTrimmedTextView(amountInput), new RechargeCallBack(this, this));
    }

}
