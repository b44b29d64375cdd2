/*
 * Shows the outcome of a payment, a withdrawal or a transfer receipt, and reports that outcome to
 * the caller when the confirm button is pressed. onCreate binds the views, then loadPayResult
 * picks the result type from the intent extras or the saved state. It loads the result content and
 * the matching request from the saved state when the activity is recreated, or from PayDataCache
 * and BeanRequestCache otherwise. It then runs one of the three show methods. showAmounts runs
 * next and fills the amount rows, after prepareExpectedTime has appended an optional tip row to
 * the content. onClick turns the result type, success flag and pay source into a
 * PayCallBackManager call or an EventBus exit event, and onSaveInstanceState writes the same keys
 * that loadPayResult reads back.
 */
package com.baidu.paysdk.ui;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.balance.controller.BalanceController;
import com.baidu.balance.datamodel.WithdrawRequest;
import com.baidu.paysdk.PayCallBackManager;
import com.baidu.paysdk.datamodel.PayRequest;
import com.baidu.paysdk.storage.PayDataCache;
import com.baidu.personal.datamodel.TransfRecvRequest;
import com.baidu.wallet.base.datamodel.TransferRequest;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.widget.BdActionBar;
import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.core.beans.BeanRequestBase;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.eventbus.EventBus;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.NFCUtil;
import com.baidu.wallet.core.utils.ResUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Acts as the click listener for confirmButton; onClick checks the clicked view against
 * confirmButton before doing anything.
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the page name in the paired PayStatisticsUtil onPageStart and onPageEnd calls.
     */
    private String pageName = PayResultActivity.class.getSimpleName();

    /**
     * Result data shared by every show method and by onClick; it is Serializable so
     * onSaveInstanceState can store it under "mPayModle".
     */
    public static class PayResultContent implements Serializable {
        public boolean isPaySuccess;
        public String mErrorMsg;
        public String cash_amount;
        public String total_amount;
        public String discount_amount;
        public String score;
        public String score_tip;
        public String paytype_desc;
        public String notify;
        /**
         * Rows of label and amount: index 0 is the label, index 1 is the optional amount, and any
         * later elements are ignored; prepareExpectedTime may append a row of the form {tip, ""}.
         */
        public String[][] paytype_info;
        public String expected_time;
        public String stream_recharge_msg;
        public String coupon_msg;
        public String coupon_find_prompt;
        public String pay_detail_info;
    }

    // 红包布局
    private View hongbaoLayout;
    private TextView benefitTitle;
    private TextView benefitContent;
    /**
     * Set by loadPayResult, and created by prepareExpectedTime when it is null and a tip exists;
     * in that case isPaySuccess keeps its default of false.
     */
    private PayResultContent payContent;
    /**
     * At most one of these three request fields is set, namely the one whose loadPayResult branch
     * matches resultType.
     */
    private WithdrawRequest withdrawRequest;
    private PayRequest payRequest;
    private TransfRecvRequest transferRecvRequest;
    private RelativeLayout rootView;
    private ImageView mainIcon;
    private TextView mainTipText;
    private TextView subTipText;
    private Button confirmButton;
    private View moneyLayout;
    private View realMoneyLayout;
    private TextView realMoneyText;
    private View realMoneyRow;
    private View orderLayoutLine;
    private View orderAmountLayout;
    private TextView orderAmountText;
    private View orderCouponLayout;
    private TextView orderCouponText;
    private LinearLayout unionPayInfo;
    /**
     * Empty until onCreate loads it; it is prepended to every amount text, so it must be set
     * before any show method runs.
     */
    String currencySymbol = "";

    /**
     * pay_result_from_pay 表示来自支付，
     * pay_result_from_withdraw 表示来自提现
     * pay_result_from_transfer_recv 表示收款
     */
    String resultType = "pay_result_from_pay";

    /**
     * The order of these steps matters: the show methods dereference the fields set by initViews,
     * and showAmounts runs after loadPayResult so that prepareExpectedTime sees payRequest and can
     * overwrite a title that showPayResult already set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        currencySymbol = ResUtils.getString(getActivity(), "bd_wallet_yuan_eng");
        //加入PAY标签
        setFlagPaySdk();
        // setActionBarTitle must follow this call because it looks up bdactionbar in the inflated
        // layout; before inflation the lookup returns null and the title call does nothing.
        setContentView(ResUtils.layout(getActivity(), "ebpay_activity_pay_result"));
        setActionBarTitle("bd_wallet_payresult_title");
        // 初始化
        initViews();
        // 读取支付后传递的参数
        loadPayResult(savedInstanceState);
        // 显示金额
        showAmounts();
        // payRequest is non-null only when the pay branch of loadPayResult found a PayRequest, so
        // bind-card flows get their own title and all other flows keep the default one.
        if (payRequest != null && "pay_from_bind_card".equals(payRequest.getPayFrom())) {
            setActionBarTitle("ebpay_bind_card_result");
        }
    }

    /**
     * Resolves each view id by name through ResUtils. It has to run before loadPayResult, since
     * the show methods call methods on these fields without null checks; the coupon views are
     * looked up later, and only when they are needed.
     */
    private void initViews() {
        mainIcon = (ImageView) findViewById(ResUtils.id(getActivity(), "payresult_maininfo_icon"));
        mainTipText = (TextView) findViewById(ResUtils.id(getActivity(), "payresult_maininfo_main_tip"));
        subTipText = (TextView) findViewById(ResUtils.id(getActivity(), "ebpay_maininfo_sub_tip"));
        confirmButton = (Button) findViewById(ResUtils.id(getActivity(), "pay_success_bt"));
        confirmButton.setOnClickListener(this);
        moneyLayout = findViewById(ResUtils.id(getActivity(), "payresult_money_layout"));
        realMoneyLayout = findViewById(ResUtils.id(getActivity(), "payresult_real_money_layout"));
        realMoneyText = (TextView) findViewById(ResUtils.id(getActivity(), "payresult_real_money_text"));
        realMoneyRow = findViewById(ResUtils.id(getActivity(), "payresult_real_money_layout"));
        orderLayoutLine = findViewById(ResUtils.id(getActivity(), "payresult_order_layout_line"));
        orderAmountLayout = findViewById(ResUtils.id(getActivity(), "payresult_order_amount_layout"));
        orderAmountText = (TextView) findViewById(ResUtils.id(getActivity(), "payresult_order_amount_text"));
        orderCouponLayout = findViewById(ResUtils.id(getActivity(), "payresult_order_coupon_layout"));
        orderCouponText = (TextView) findViewById(ResUtils.id(getActivity(), "payresult_order_coupon_text"));
        unionPayInfo = (LinearLayout) findViewById(ResUtils.id(getActivity(), "payresult_union_pay_info"));
        rootView = (RelativeLayout) findViewById(ResUtils.id(getActivity(), "root_view"));
    }

    /**
     * The result type comes from the intent extras when any extras exist, and from the saved state
     * otherwise. The content and the request come from the saved state when it exists, and from
     * the singleton caches when it does not. Example: extras carrying "pay_result_from_withdraw"
     * plus a cached WithdrawRequest lead to showWithdrawResult and an early return. A branch that
     * finds no request of the right class falls through to the cancel callback at the end.
     */
    private void loadPayResult(Bundle savedInstanceState) {
        String payResultType = "";
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            // If the extras lack this key, getString returns null; null fails every
            // equalsIgnoreCase check below, so resultType keeps its default value.
            payResultType = extras.getString("key_pay_result_type");
        } else {
            if (savedInstanceState != null) {
                payResultType = savedInstanceState.getString("mPayResultType");
            }
        }

        // The match ignores case, so a value such as "PAY_RESULT_FROM_PAY" is accepted and stored
        // as given; all later comparisons of resultType also ignore case.
        if ("pay_result_from_pay".equalsIgnoreCase(payResultType)
                || "pay_result_from_withdraw".equalsIgnoreCase(payResultType)
                || "pay_result_from_transfer_recv".equalsIgnoreCase(payResultType)) {
            resultType = payResultType;
        }
        // The key "mPayModle" matches the one written by onSaveInstanceState.
        if (savedInstanceState != null) {
            payContent = (PayResultContent) savedInstanceState.getSerializable("mPayModle");
        } else {
            payContent = PayDataCache.getInstance().getPayStateContent();
        }

        if ("pay_result_from_withdraw".equalsIgnoreCase(resultType)) {
            BeanRequestBase request = null;
            if (savedInstanceState != null) {
                request = (BeanRequestBase) savedInstanceState.getSerializable("mWithdrawRequest");
            } else {
                request = BeanRequestCache.getInstance().getBeanRequestFromCache("request_id_withdraw");
            }
            // The instanceof check rejects a request of another class stored under the same cache
            // key; on a mismatch or null, control reaches the cancel callback at the end.
            if (request != null && request instanceof WithdrawRequest) {
                withdrawRequest = (WithdrawRequest) request;
                showWithdrawResult();
                return;
            }
        } else if ("pay_result_from_transfer_recv".equalsIgnoreCase(resultType)) {
            BeanRequestBase request = null;
            if (savedInstanceState != null) {
                request = (BeanRequestBase) savedInstanceState.getSerializable("mTransferRecvRequest");
            } else {
                request = BeanRequestCache.getInstance().getBeanRequestFromCache("request_id_tranfer_recv");
            }
            // Same guard as in the withdraw branch: only a TransfRecvRequest leads to
            // showTransferRecvResult.
            if (request != null && (Object) request instanceof TransfRecvRequest) {
                transferRecvRequest = (TransfRecvRequest) (Object) request;
                showTransferRecvResult();
                return;
            }
        } else if ("pay_result_from_pay".equalsIgnoreCase(resultType)) {
            // 如果非提现和收款，那么是支付
            BeanRequestBase request = null;
            if (savedInstanceState != null) {
                request = (BeanRequestBase) savedInstanceState.getSerializable("mPayRequest");
            } else {
                request = BeanRequestCache.getInstance().getBeanRequestFromCache("key_pay_request");
            }
            if (request != null && request instanceof PayRequest) {
                payRequest = (PayRequest) request;
                // Missing content sends a cancel callback, and showPayResult then returns without
                // showing the result.
                if (payContent == null || payRequest == null) {
                    PayCallBackManager.callBackClientCancel();
                }
                if (payRequest != null && "pay_from_zhuanzhang".equals(payRequest.mPayFrom)) {
                    EventBus eb = EventBus.getInstance();
                    eb.post(eb.new Event("event_key_transfer_finished", null));
                }
                // The return after a matching request skips the final cancel callback.
                showPayResult();
                return;
            }
        }
        // Reached for an unknown type, or when the request is missing or of the wrong class; no
        // show method runs, but onCreate still calls showAmounts afterwards.
        PayCallBackManager.callBackClientCancel();
    }

    /**
     * Takes a string resource name, not display text, and resolves it through ResUtils; hiding the
     * left zone removes the bar's left-side control, and a layout without the bar is tolerated.
     */
    private void setActionBarTitle(String string) {
        BdActionBar actionBar = (BdActionBar) findViewById(ResUtils.id(getActivity(), "bdactionbar"));
        if (actionBar != null) {
            actionBar.setTitle(ResUtils.string(getActivity(), string));
            actionBar.hideLeftZone();
        }
    }

    /**
     * Inflates one label/amount row into unionPayInfo. A row with an empty key is skipped
     * entirely. An empty value leaves the value view as the layout defines it, which is the case
     * for the tip rows from prepareExpectedTime.
     */
    private void addExtraItem(String key, String value, LinearLayout.LayoutParams params) {
        if (!TextUtils.isEmpty(key)) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(ResUtils.layout(getActivity(), "ebpay_activity_pay_result_extra"), null);
            TextView keyView = (TextView) layout.findViewById(ResUtils.id(getActivity(), "payresult_item_key"));
            TextView valueView = (TextView) layout.findViewById(ResUtils.id(getActivity(), "payresult_item_value"));
            keyView.setText(key);
            if (!TextUtils.isEmpty(value)) {
                valueView.setText(value);
                // Example: the value "10.00" is displayed as currencySymbol followed by "10.00".
                valueView.setText(currencySymbol + value);
            }
            // The row is inflated with a null parent, so the caller's layout params must be set
            // explicitly before adding it.
            layout.setLayoutParams(params);
            unionPayInfo.addView(layout);
            // The container becomes visible as soon as one row is added.
            unionPayInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Success depends on payContent; when the content is null the failure view is shown. On
     * failure, the extra message comes from BalanceController, and the sub tip stays hidden when
     * that message is empty.
     */
    private void showWithdrawResult() {
        confirmButton.setVisibility(View.VISIBLE);
        if (payContent != null && payContent.isPaySuccess) {
            mainTipText.setText(ResUtils.getString(getActivity(), "ebpay_withdraw_success"));
            mainIcon.setImageDrawable(ResUtils.getDrawable(getActivity(), "wallet_base_result_success"));
            confirmButton.setText(ResUtils.getString(getActivity(), "ebpay_confirm"));
        } else {
            mainIcon.setImageDrawable(ResUtils.getDrawable(getActivity(), "wallet_base_result_fail"));
            mainTipText.setText(ResUtils.getString(getActivity(), "ebpay_withdraw_failed"));
            String str = BalanceController.getInstance().getWithdrawFailMsg();
            if (!TextUtils.isEmpty(str)) {
                subTipText.setVisibility(View.VISIBLE);
                subTipText.setText(str);
            }
            confirmButton.setText(ResUtils.getString(getActivity(), "ebpay_know"));
        }
    }

    /**
     * Posts an event with a null payload through the EventBus singleton; the exit keys used in
     * onClick are sent this way.
     */
    private void postEvent(String event_key) {
        EventBus eb = EventBus.getInstance();
        EventBus.Event event = eb.new Event(event_key, null);
        EventBus.getInstance().post(event);
    }

    /**
     * Unlike the other two show methods, this one takes its success flag and error text from the
     * request, not from payContent.
     */
    private void showTransferRecvResult() {
        confirmButton.setVisibility(View.VISIBLE);
        if (transferRecvRequest != null && transferRecvRequest.isGatheringSuccess) {
            // recvAmount fills the format placeholder in the gathering-success string.
            mainTipText.setText(String.format(ResUtils.getString(getActivity(), "bd_wallet_gathering_success"),
                    transferRecvRequest.recvAmount));
            mainIcon.setImageDrawable(ResUtils.getDrawable(getActivity(), "wallet_base_result_success"));
            confirmButton.setText(ResUtils.getString(getActivity(), "ebpay_confirm"));
            SpannableString spannableString = new SpannableString(
                    ResUtils.getString(getActivity(), "bd_wallet_check_balance"));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(getActivity(), "ebpay_text_blue"));
            // Colours the last four characters of the check-balance string; the
            // exclusive-exclusive flag keeps the span from growing when text is inserted at either
            // end.
            spannableString.setSpan(colorSpan, spannableString.length() - 4, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subTipText.setVisibility(View.VISIBLE);
            subTipText.setText(spannableString);
        } else {
            mainIcon.setImageDrawable(ResUtils.getDrawable(getActivity(), "wallet_base_result_fail"));
            mainTipText.setText(ResUtils.getString(getActivity(), "bd_wallet_gathering_failed"));
            if (transferRecvRequest != null && !TextUtils.isEmpty(transferRecvRequest.errMsg)) {
                subTipText.setVisibility(View.VISIBLE);
                subTipText.setText(ResUtils.getString(getActivity(), transferRecvRequest.errMsg));
            }
            confirmButton.setText(ResUtils.getString(getActivity(), "ebpay_know"));
        }
    }

    /**
     * On success the title depends on the pay source: bind card, then balance charge, then the
     * generic success text; on failure it depends on phone bill, then transfer, then the "paying"
     * text. Example: a successful payment with mPayFrom "pay_from_balance_charge" shows the
     * charge-success title. The remote-pay check at the end runs for both outcomes and overrides
     * every earlier button text.
     */
    private void showPayResult() {
        // As in loadPayResult, this check sends a cancel callback, and the rest of the method is
        // skipped.
        if (payContent == null || payRequest == null) {
            PayCallBackManager.callBackClientCancel();
            return;
        }
        if (payRequest != null && "pay_from_zhuanzhang".equals(payRequest.mPayFrom)) {
            EventBus eb = EventBus.getInstance();
            eb.post(eb.new Event("event_key_transfer_finished", null));
        }
        if (payContent.isPaySuccess) {
            if (payRequest != null && "pay_from_bind_card".equals(payRequest.getPayFrom())) {
                mainTipText.setText(ResUtils.getString(getActivity(), "ebpay_bind_card_success"));
            } else if (payRequest != null && "pay_from_balance_charge".equals(payRequest.mPayFrom)) {
                mainTipText.setText(ResUtils.getString(getActivity(), "ebpay_payresult_charge_success"));
            } else {
                mainTipText.setText(ResUtils.getString(getActivity(), "ebpay_pay_success"));
            }
            mainIcon.setImageDrawable(ResUtils.getDrawable(getActivity(), "wallet_base_result_success"));
            confirmButton.setText(ResUtils.getString(getActivity(), "ebpay_confirm"));
            // The detail line is shown only when the server sent text; otherwise it is collapsed
            // with GONE.
            if (!TextUtils.isEmpty(payContent.pay_detail_info)) {
                subTipText.setVisibility(View.VISIBLE);
                subTipText.setText(payContent.pay_detail_info);
            } else {
                subTipText.setVisibility(View.GONE);
            }
            confirmButton.setVisibility(View.VISIBLE);
            // The coupon views are looked up only here; coupon_find_prompt is shown as given, even
            // when it is empty.
            if (payContent != null && !TextUtils.isEmpty(payContent.coupon_msg)) {
                hongbaoLayout = findViewById(ResUtils.id(getActivity(), "hongbao_layout"));
                benefitTitle = (TextView) findViewById(ResUtils.id(getActivity(), "pay_success_benifit_title"));
                benefitContent = (TextView) findViewById(ResUtils.id(getActivity(), "pay_success_benefit_content"));
                benefitTitle.setText(payContent.coupon_msg);
                benefitContent.setText(payContent.coupon_find_prompt);
                hongbaoLayout.setVisibility(View.VISIBLE);
            }
            // NFC支付成功
            if (payRequest != null && "pay_from_nfc_buscard_charge".equals(payRequest.mPayFrom)) {
                // Replaces the confirm text set a few lines above, for successful bus-card top-ups
                // made over NFC.
                confirmButton.setText(ResUtils.getString(getActivity(), "wallet_base_payresult_goto_next"));
            }
        } else {
            mainIcon.setImageResource(ResUtils.drawable(getActivity(), "wallet_base_result_fail"));
            String titleStr;
            if (payRequest != null && "pay_from_huafei".equals(payRequest.mPayFrom)) {
                titleStr = ResUtils.getString(getActivity(), "ebpay_pay_error_huafei");
            } else if (payRequest != null && "pay_from_zhuanzhang".equals(payRequest.mPayFrom)) {
                titleStr = ResUtils.getString(getActivity(), "ebpay_pay_error_zhuanzhuang");
            } else {
                titleStr = ResUtils.getString(getActivity(), "ebpay_pay_paying");
            }
            mainTipText.setText(titleStr);
            // Empty error text collapses the sub tip, so no blank line is left under the title.
            if (!TextUtils.isEmpty(payContent.mErrorMsg)) {
                subTipText.setVisibility(View.VISIBLE);
                subTipText.setText(payContent.mErrorMsg);
            } else {
                subTipText.setVisibility(View.GONE);
            }
            confirmButton.setText(ResUtils.getString(getActivity(), "ebpay_confirm"));
            confirmButton.setVisibility(View.VISIBLE);
            moneyLayout.setVisibility(View.GONE);
        }
        // Listener was already attached in initViews; setting it again keeps this activity as the
        // listener.
        confirmButton.setOnClickListener(this);
        // Example: for a remote payment with host name H, the button reads the
        // "ebpay_confirm_ret_msg" text followed by H.
        if (PayDataCache.getInstance().isRemotePay() && !TextUtils.isEmpty(payRequest.mRemotePayHostName)) {
            confirmButton.setText(ResUtils.getString(getActivity(), "ebpay_confirm_ret_msg") + payRequest.mRemotePayHostName);
        }
    }

    /**
     * prepareExpectedTime runs first, so an appended tip row counts towards the visibility of
     * moneyLayout and is drawn as a row. Example: content with no amounts but a tip ends up with
     * paytype_info of length 1, so moneyLayout is visible and shows a single label row.
     */
    private void showAmounts() {
        prepareExpectedTime();
        if (payContent != null) {
            // 决定金额是否显示。如果金额都为空或者不正常，则隐藏
            if ((!TextUtils.isEmpty(payContent.total_amount)) || (!TextUtils.isEmpty(payContent.cash_amount))
                    || (!TextUtils.isEmpty(payContent.discount_amount))
                    || (payContent.paytype_info != null && payContent.paytype_info.length > 0)) {
                moneyLayout.setVisibility(View.VISIBLE);
            } else {
                moneyLayout.setVisibility(View.GONE);
            }
            // Each amount row is shown or hidden independently; null and empty strings both count
            // as absent.
            if (!TextUtils.isEmpty(payContent.cash_amount)) {
                realMoneyLayout.setVisibility(View.VISIBLE);
                realMoneyText.setText(currencySymbol + payContent.cash_amount);
            } else {
                realMoneyLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(payContent.total_amount)) {
                if (!TextUtils.isEmpty(payContent.cash_amount)) {
                    // The separator appears only when the cash row exists together with a total
                    // row or a discount row.
                    orderLayoutLine.setVisibility(View.VISIBLE);
                }
                orderAmountLayout.setVisibility(View.VISIBLE);
                orderAmountText.setText(currencySymbol + payContent.total_amount);
            } else {
                orderAmountLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(payContent.discount_amount)) {
                if (!TextUtils.isEmpty(payContent.cash_amount)) {
                    orderLayoutLine.setVisibility(View.VISIBLE);
                }
                orderCouponLayout.setVisibility(View.VISIBLE);
                // Example: a discount_amount of "5.00" is shown as "-" followed by currencySymbol
                // and "5.00".
                orderCouponText.setText("-" + currencySymbol + payContent.discount_amount);
            } else {
                orderCouponLayout.setVisibility(View.GONE);
            }
            if (payContent.paytype_info != null && payContent.paytype_info.length > 0) {
                unionPayInfo.setVisibility(View.VISIBLE);
                int len = payContent.paytype_info.length;
                // This line separates the pay-type rows from the amount rows, so it is shown only
                // when at least one amount row exists.
                if (!TextUtils.isEmpty(payContent.cash_amount) || !TextUtils.isEmpty(payContent.total_amount)
                        || !TextUtils.isEmpty(payContent.discount_amount)) {
                    findViewById(ResUtils.id(getActivity(), "payresult_union_pay_line")).setVisibility(View.VISIBLE);
                }
                // Each row fills the width, and its height comes from the dimension resource named
                // "wallet_base_42dp".
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        (int) getResources().getDimension(ResUtils.dimen(getActivity(), "wallet_base_42dp")));
                for (int i = 0; i < len; ++i) {
                    // Rows of length zero are skipped; a row with only a label gets "" as its
                    // value.
                    if (payContent.paytype_info[i].length > 0) {
                        String value2 = "";
                        String key2 = payContent.paytype_info[i][0];
                        if (payContent.paytype_info[i].length > 1) {
                            value2 = payContent.paytype_info[i][1];
                        }
                        addExtraItem(key2, value2, params);
                    }
                }
            } else {
                unionPayInfo.setVisibility(View.GONE);
            }
        } else {
            moneyLayout.setVisibility(View.GONE);
        }
    }

    // 将到账时间等提示追加到支付明细的末尾
    private void prepareExpectedTime() {
        String time = "";
        if (payRequest != null && payContent != null && "pay_from_huafei".equals(payRequest.mPayFrom)) {
            time = !TextUtils.isEmpty(payContent.expected_time) ? payContent.expected_time : "";
        } else if (payRequest != null && payContent != null && "pay_from_traffic".equals(payRequest.mPayFrom)) {
            time = !TextUtils.isEmpty(payContent.stream_recharge_msg) ? payContent.stream_recharge_msg : "";
        } else if (payRequest != null && payRequest.isZhuanZhangCashier()) {
            time = !TextUtils.isEmpty(payRequest.mGoodName) ? payRequest.mGoodName : "";
        } else if (payRequest != null && "pay_from_zhuanzhang".equals(payRequest.mPayFrom)) {
            // This runs after showPayResult has set its title, so for a successful
            // pay_from_zhuanzhang payment this text replaces it.
            if (payContent != null && payContent.isPaySuccess) {
                mainTipText.setText(ResUtils.getString(getActivity(), "ebpay_payresult_transfer_success"));
            }
            // Transfer type 1 uses expected_time. Type 2 uses a fixed tips string when mPayee_type
            // is "2" or "3", and expected_time otherwise. Any other type, or no cached request,
            // leaves the tip empty.
            TransferRequest transferRequest = (TransferRequest) BeanRequestCache.getInstance()
                    .getBeanRequestFromCache("request_id_transfer");
            if (transferRequest != null && transferRequest.mTransferType == 1) {
                time = (payContent != null && !TextUtils.isEmpty(payContent.expected_time)) ? payContent.expected_time : "";
            } else if (transferRequest != null && transferRequest.mTransferType == 2) {
                if ("3".equals(transferRequest.mPayee_type)
                        || "2".equals(transferRequest.mPayee_type)) {
                    time = ResUtils.getString(getActivity(), "ebpay_none_passid_tips");
                } else {
                    time = (payContent != null && !TextUtils.isEmpty(payContent.expected_time)) ? payContent.expected_time : "";
                }
            }
        }
        if (!TextUtils.isEmpty(time)) {
            if (payContent != null) {
                if (payContent.paytype_info != null) {
                    int size = payContent.paytype_info.length;
                    // When the activity is recreated, payContent comes from the saved state and
                    // already ends with this tip row; matching the last label prevents a second
                    // copy.
                    if (size > 0 && payContent.paytype_info[size - 1].length > 0
                            && time.equals(payContent.paytype_info[size - 1][0])) {
                        return;
                    }
                    // Example: with size 2, a new array of length 3 keeps both old rows and puts
                    // {time, ""} at index 2.
                    String[][] infos = new String[size + 1][];
                    for (int i = 0; i < size; ++i) {
                        infos[i] = payContent.paytype_info[i];
                    }
                    infos[size] = new String[]{time, ""};
                    payContent.paytype_info = infos;
                } else {
                    payContent.paytype_info = new String[][]{{time, ""}};
                }
            } else {
                // A fresh content object has no amounts and has isPaySuccess set to false, so
                // onClick treats it as a failure.
                payContent = new PayResultContent();
                payContent.paytype_info = new String[][]{{time, ""}};
            }
        }
    }

    /**
     * Returns mSpNO followed by mOrderNo, with empty strings when there is no payRequest, so the
     * list always holds two entries.
     */
    private ArrayList getStatisticsParams() {
        ArrayList<String> list = new ArrayList<String>();
        list.add((payRequest != null) ? payRequest.mSpNO : "");
        list.add((payRequest != null) ? payRequest.mOrderNo : "");
        return list;
    }

    /**
     * super is not called, so Back does nothing; the result reaches the caller through onClick or
     * through the cancel calls made during loading.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * Clears the cached result first, so a later result screen built from PayDataCache does not
     * pick up this one. Withdraw and receive results always post their exit events. Scan-code
     * payments hide the keyboard and post "ev_scancode_exit" without any client callback. Other
     * payments report success with notify, or report "paying".
     */
    @Override
    public void onClick(View v) {
        PayDataCache.getInstance().setPayReslutContent(null);
        if (v == confirmButton) {
            PayStatisticsUtil.onEvent(this, "resultClickBtn", "", getStatisticsParams());
            if (payContent != null && payContent.isPaySuccess) {
                if ("pay_result_from_withdraw".equalsIgnoreCase(resultType)) {
                    PayCallBackManager.callBackClientSuccess("");
                    postEvent("ev_withdraw_exit");
                } else if ("pay_result_from_transfer_recv".equalsIgnoreCase(resultType)) {
                    PayCallBackManager.callBackClientSuccess("");
                    postEvent("ev_receive_exit");
                } else {
                    if (payRequest != null && payContent != null) {
                        if ("pay_from_b_sao_c".equals(payRequest.mPayFrom)) {
                            GlobalUtils.hideKeyboard(getActivity());
                            postEvent("ev_scancode_exit");
                        } else {
                            // The server's notify text is passed through to the client as the
                            // success payload.
                            PayCallBackManager.callBackClientSuccess(payContent.notify);
                        }
                    } else {
                        PayCallBackManager.callBackClientSuccess("");
                    }
                }
            } else {
                // A failed receive or withdrawal reports "paying", not failure, then posts its exit
                // event.
                if ("pay_result_from_transfer_recv".equalsIgnoreCase(resultType)) {
                    PayCallBackManager.callBackClientPaying();
                    postEvent("ev_receive_exit");
                } else if ("pay_result_from_withdraw".equalsIgnoreCase(resultType)) {
                    PayCallBackManager.callBackClientPaying();
                    postEvent("ev_withdraw_exit");
                } else {
                    if (payRequest != null && payContent != null) {
                        if ("pay_from_b_sao_c".equals(payRequest.mPayFrom)) {
                            GlobalUtils.hideKeyboard(getActivity());
                            postEvent("ev_scancode_exit");
                        } else {
                            PayCallBackManager.callBackClientPaying();
                        }
                    } else {
                        PayCallBackManager.callBackClientSuccess("");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the BalanceController singleton once this screen is gone.
        BalanceController.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        PayStatisticsUtil.onPageEnd(getActivity(), pageName);

        // NFC foreground dispatch exists from API level 10; the disable call here pairs with the
        // enable call in onResume.
        if (Build.VERSION.SDK_INT >= 10) {
            NFCUtil.getInstance().disableForegroundDispatch(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, so each visible span is counted once.
        PayStatisticsUtil.onPageStart(getActivity(), pageName);

        if (Build.VERSION.SDK_INT >= 10) {
            NFCUtil.getInstance().enableForegroundDispatch(getActivity());
        }
    }

    /**
     * Keys mirror those read by loadPayResult, and null fields are not written. On restore, the
     * type is read from here only when the intent carries no extras, and a missing request key
     * sends loadPayResult to the cancel callback.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!TextUtils.isEmpty(resultType)) {
            outState.putSerializable("mPayResultType", resultType);
        }
        if (payContent != null) {
            outState.putSerializable("mPayModle", payContent);
        }
        if (payRequest != null) {
            outState.putSerializable("mPayRequest", payRequest);
        }
        if (withdrawRequest != null) {
            outState.putSerializable("mWithdrawRequest", withdrawRequest);
        }
        if (transferRecvRequest != null) {
            outState.putSerializable("mTransferRecvRequest", transferRecvRequest);
        }
        super.onSaveInstanceState(outState);
    }

}
