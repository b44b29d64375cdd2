/*
 * Collects a withdrawal amount for the balance account described by a JSON BalanceInfoModel passed
 * in the "data" extra, validates it, and submits it together with a payment password. The text
 * watcher, submit click listener, password callback and submit callback are separate classes that
 * receive this activity and call back into checkAmount, showPasswordDialog and requestApplyCash,
 * which are package-private for that reason. Without a model a toast is shown, the info rows stay
 * as laid out, and checkAmount skips the balance and minimum checks.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.balance.ui.dialog.PayPasswordDialog;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.model.BalanceInfoModel;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.NumberUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

import java.math.BigDecimal;

public class ApplyCashActivity extends BaseTitleActivity {

    private TextView bankNameView;
    private TextView bankCardView;
    private TextView arrivalTimeView;
    QuickDelEditView amountInput;
    private TextView limitView;
    private Button submitButton;
    BalanceInfoModel balanceInfo;
    PayPasswordDialog passwordDialog;
    /**
     * Set to this in onCreate; requestApplyCash checks it before reaching the network interface
     * and hands it to the submit callback.
     */
    ApplyCashActivity activity;

    @Override
    protected String getTitleName() {
        return "申请提现";
    }

    @Override
    protected String getLogTag() {
        return "ApplyCashActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        initContentView(BalanceResources.LayoutIds.applyCash);
        bankNameView = (TextView) $(BalanceResources.ViewIds.bankName);
        bankCardView = (TextView) $(BalanceResources.ViewIds.bankCard);
        arrivalTimeView = (TextView) $(BalanceResources.ViewIds.arrivalTime);
        amountInput = (QuickDelEditView) $(BalanceResources.ViewIds.amountInput);
        limitView = (TextView) $(BalanceResources.ViewIds.limit);
        submitButton = (Button) $(BalanceResources.ViewIds.submit);

        // A missing intent or empty extra leaves balanceInfo null, which is reported by the toast
        // below.
        if (getIntent() != null) {
            String data = getIntent().getStringExtra("data");
            if (!AppUtils.isEmptyText(data)) {
                balanceInfo = (BalanceInfoModel) AppUtils.fromJson(data,
                        BalanceInfoModel.class);
            }
        }

        amountInput.addTextChangedListener(new AmountTextWatcher(this));
        submitButton.setOnClickListener(new ApplyCashClickListener(this));

        if (null == balanceInfo) {
            AppUtils.showToast("提现信息获取失败");
        } else {
            bankNameView.setText(balanceInfo.getBankName());
            String type = balanceInfo.getBankCardType();
            // Without this a null card type would be appended to the card number as the text
            // "null".
            if (AppUtils.isEmptyText(type)) {
                type = "";
            }
            bankCardView.setText(balanceInfo.getBankCard() + " " + type);
            arrivalTimeView.setText(balanceInfo.getArrivalTimeTips());
            amountInput.setHint(balanceInfo.getBalanceHint());
            limitView.setText(balanceInfo.getCashLimit());
            // The model alone decides whether submitting is possible; when the limit is exceeded
            // the button stays disabled.
            submitButton.setEnabled(!balanceInfo.isExceedLimit());
        }

    }

    /**
     * Sends the withdrawal request; the amount is sent in cents.
     */
    void requestApplyCash(String password) {
        // Nothing is sent while the network interface is unavailable, and then no loading dialog
        // is shown either.
        if (activity != null && activity.getNetInterface() != null) {
            // The typed amount is parsed as a double, scaled by 100 and rounded, so "12.34" gives
            // "1234" even if the product lands just below 1234.
            String amount = "" + (int) Math.round(NumberUtils.toDouble(AppUtils.getTrimmedTextView(amountInput))
                    * 100.0);
            showLoadingDialog();
            activity.getNetInterface().applyCash(password, amount, new ApplyCashSubmitCallBack(this, activity));
        }
    }

    boolean checkAmount() {
        boolean valid = false;
        // Checks run in order and the first failure shows its toast and returns false: empty, not
        // above zero, above the balance, below the minimum.
        if (AppUtils.isEmptyTextView(amountInput)) {
            AppUtils.showToast("提现金额不能为空");
        } else if (!AppUtils.isEmptyTextView(amountInput)
                && !(NumberUtils.toDouble(AppUtils.getTrimmedTextView(amountInput)) > 0.0)) {
            AppUtils.showToast("提现金额必须大于0元");
        } else {
            if (balanceInfo != null) {
                // BigDecimal compares exactly: with a balance of "100.00", "100.01" leaves a
                // positive difference and is rejected while "100" passes.
                BigDecimal amount = new BigDecimal(AppUtils.getTrimmedTextView(amountInput));
                if (!AppUtils.isEmptyText(balanceInfo.getBalance())
                        && amount.subtract(new BigDecimal(balanceInfo.getBalance())).doubleValue() > 0.0) {
                    AppUtils.showToast("提现金额超出您的账户总额 "
                            + balanceInfo.getBalance() + "元");
                    return valid;
                }
                // Both bounds are skipped when the model gives an empty string; with a minimum of
                // "5", "4.99" leaves -0.01 and is rejected.
                if (!AppUtils.isEmptyText(balanceInfo.getCashMin())
                        && amount.subtract(new BigDecimal(balanceInfo.getCashMin())).doubleValue() < 0.0) {
                    AppUtils.showToast("提现金额不能少于"
                            + balanceInfo.getCashMin() + "元");
                    return valid;
                }
            }
            // Reached only when every applicable check has passed, including when balanceInfo is
            // null.
            valid = true;
        }
        return valid;
    }

    void showPasswordDialog() {
        // The dialog is built once and reused, so its password listener is registered a single
        // time.
        if (passwordDialog == null) {
            passwordDialog = new PayPasswordDialog(activity);
            passwordDialog.setOnPasswordListener(new ApplyCashPasswordCallback(this));
        }
        passwordDialog.show();
    }

    /**
     * Opens identity-card validation, naming this activity's log tag as the source, and then calls
     * doFinish.
     */
    public final void goToValidateIdCard() {
        Intent intent = new Intent(this, ValidateIdCardActivity.class);
        intent.putExtra("from", getLogTag());
        intentTo(intent);
        doFinish();
    }

}
