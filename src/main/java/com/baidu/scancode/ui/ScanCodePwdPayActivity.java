/*
 * Password screen for a scan-code payment. It reads a ScanCodeTransInfo from the intent, shows the
 * goods name and prices, and submits a ScanCodePayBean once six digits are entered. A valid pay
 * reply with pay_type "2" starts polling through PayQueryBean and a countdown timer; any other
 * valid reply finishes through PayController.paySucess. Pay failures show an inline password error
 * or a dialog. The forget-password link fetches user info and then starts the forget-password
 * flow. Beans use TAG as their module and are removed on destroy, along with the timer.
 */
package com.baidu.scancode.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.paysdk.beans.PayBeanFactory;
import com.baidu.paysdk.beans.PayQueryBean;
import com.baidu.paysdk.beans.UserInfoBean;
import com.baidu.paysdk.datamodel.DirectPayContentResponse;
import com.baidu.paysdk.datamodel.PayQueryRequest;
import com.baidu.paysdk.datamodel.PayRequest;
import com.baidu.paysdk.ui.PayBaseActivity;
import com.baidu.paysdk.ui.PayResultActivity;
import com.baidu.scancode.beans.ScanCodeBeanFactory;
import com.baidu.scancode.beans.ScanCodePayBean;
import com.baidu.scancode.datamodel.ScanCodeLimitPayResponse;
import com.baidu.scancode.datamodel.ScanCodeTransInfo;
import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.base.widget.PromptDialog;
import com.baidu.wallet.base.widget.SafeKeyBoardEditText;
import com.baidu.wallet.base.widget.SafeScrollView;
import com.baidu.wallet.base.widget.SixNumberPwdView;
import com.baidu.wallet.base.widget.StrikethroughTextView;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.utils.CheckUtils;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.core.utils.StringUtils;

/**
 * 二维码支付密码输入界面<br>
 */
public class ScanCodePwdPayActivity extends PayBaseActivity implements
        View.OnClickListener, SixNumberPwdView.OnPwdChangedListener {
    /**
     * Module name for every bean this screen obtains, so onDestroy can remove them together.
     */
    private static final String TAG = ScanCodePwdPayActivity.class
            .getSimpleName();

    /**
     * Cleared when a pay reply arrives and set again when polling starts.
     */
    boolean isPaying = false;
    /**
     * When 0 or negative, startPollingQuery falls back to a 20000 ms poll window.
     */
    long pollTimeoutMs = 0;

    /**
     * Created on first poll and reused by later polls.
     */
    PayQueryBean payQueryBean;

    private ScanCodePayBean scanCodePayBean;

    private UserInfoBean userInfoBean;

    private ScanCodeTransInfo transInfo;

    private StrikethroughTextView originalPriceView; // 原价，超划线

    private TextView payPriceView; // 实打价格

    private TextView goodsNameView; // 商品名

    private CountDownTimer pollTimer; // 轮询状态

    /**
     * Reused across replies; bank number and order number are overwritten each time a pay_type "2"
     * reply arrives.
     */
    private PayQueryRequest queryRequest;

    private SixNumberPwdView pwdInputBox;

    View pwdErrorLayout;

    private TextView errorTipView;

    private View forgetPwdView;

    private LinearLayout pwdLayout;

    private LinearLayout rootView;

    private SafeScrollView scrollView;

    private SafeKeyBoardEditText pwdInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(ResUtils.layout(this, "wallet_base_pwdpay_activity"));
        initActionBar("ebpay_bd_wallet");

        // Must be read before fillGoodsInfo and any payment, all of which read its fields.
        transInfo = (ScanCodeTransInfo) getActivity().getIntent().getSerializableExtra("ORDER_INFO_KEY");

        // initViews must come first, because fillGoodsInfo writes into the views it looks up.
        initViews();

        fillGoodsInfo();
    }

    /**
     * 通知支付成功
     */
    private void onPaySuccess(ScanCodeLimitPayResponse payResponse) {
        // With a null response nothing happens and the screen stays open.
        if (payResponse != null) {
            // A new PayRequest tagged pay_from_b_sao_c with the goods name is put in
            // BeanRequestCache under its request id before the result is shown.
            PayRequest request = new PayRequest();
            request.mGoodName = transInfo.goods_name;
            request.setPayFrom("pay_from_b_sao_c");
            BeanRequestCache.getInstance().addBeanRequestToCache(request.getRequestId(), request);

            PayResultActivity.PayResultContent resultContent = new PayResultActivity.PayResultContent();
            resultContent.notify = payResponse.notify;
            resultContent.score_tip = payResponse.score_tip;
            resultContent.paytype_desc = payResponse.paytype_desc;

            // The amount and coupon fields are copied only when pay_result is present; otherwise
            // they keep their defaults.
            if (payResponse.pay_result != null) {
                resultContent.coupon_msg = payResponse.pay_result.coupon_msg;
                resultContent.coupon_find_prompt = payResponse.pay_result.coupon_find_prompt;
                resultContent.cash_amount = payResponse.pay_result.cash_amount;
                resultContent.total_amount = payResponse.pay_result.total_amount;
                resultContent.discount_amount = payResponse.pay_result.discount_amount;
                resultContent.pay_detail_info = payResponse.pay_result.pay_detail_info;
                resultContent.paytype_info = payResponse.pay_result.paytype_info;
            }
            // Reports success with the built result content, then closes this screen without
            // animation.
            PayController.getInstance().paySucess(this, resultContent, false, "pay_result_from_pay");
            finishWithoutAnim();
        }
    }

    /**
     * Reveals the error layout and the forget-password link; the tip text is hidden when msg is
     * empty.
     */
    private void showPwdError(String msg) {
        pwdErrorLayout.setVisibility(View.VISIBLE);
        errorTipView.setText(msg);
        errorTipView
                .setVisibility(!TextUtils.isEmpty(msg) ? View.VISIBLE : View.GONE);
        forgetPwdView.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the views and hides the title, payment and pass-free areas. It shows the scan-code
     * and password areas and wires the password box and forget link to this activity.
     */
    private void initViews() {
        rootView = (LinearLayout) findViewById(ResUtils.id(getActivity(),
                "root_view"));
        scrollView = (SafeScrollView) findViewById(ResUtils.id(getActivity(),
                "scrollview"));

        // 隐藏活动标题
        findViewById(
                ResUtils.id(ScanCodePwdPayActivity.this,
                        "bd_wallet_pwd_huodong_title")).setVisibility(
                View.INVISIBLE);

        originalPriceView = (StrikethroughTextView) findViewById(ResUtils.id(
                ScanCodePwdPayActivity.this, "bd_wallet_orignal_price"));
        payPriceView = (TextView) findViewById(ResUtils.id(
                ScanCodePwdPayActivity.this, "bd_wallet_pay_price"));

        findViewById(
                ResUtils.id(ScanCodePwdPayActivity.this,
                        "bd_wallet_payment_layout")).setVisibility(View.GONE);

        findViewById(ResUtils.id(ScanCodePwdPayActivity.this, "bd_wallet_scancode_layout")).setVisibility(
                View.VISIBLE);
        goodsNameView = ((TextView) findViewById(ResUtils.id(
                ScanCodePwdPayActivity.this, "bd_wallet_scancode_goodsname")));

        // pwd_layout
        findViewById(
                ResUtils.id(ScanCodePwdPayActivity.this,
                        "bd_wallet_pwd_layout")).setVisibility(View.VISIBLE);

        // 隐藏协议开通区域
        findViewById(
                ResUtils.id(ScanCodePwdPayActivity.this,
                        "passfree_protocol_area")).setVisibility(View.GONE);

        findViewById(
                ResUtils.id(ScanCodePwdPayActivity.this,
                        "bd_wallet_passfree_layout")).setVisibility(View.GONE);

        pwdLayout = (LinearLayout) findViewById(ResUtils.id(
                ScanCodePwdPayActivity.this, "bd_wallet_pwd_layout"));
        pwdInputBox = (SixNumberPwdView) findViewById(ResUtils.id(
                ScanCodePwdPayActivity.this, "pwd_input_box"));
        // The password box brings up the input method.
        pwdInputBox.setShowInputMethod(true);
        pwdInputBox.addSixNumberPwdChangedListenter(this);

        pwdInput = (SafeKeyBoardEditText) pwdInputBox.findViewById(ResUtils
                .id(getActivity(), "pwd_input"));
        pwdInput.initSafeKeyBoardParams(rootView, scrollView, pwdLayout, false);
        pwdInput.setGap(20);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // At 240 dpi or below, the keyboard head layout is hidden. For example, a 240 dpi screen
        // hides it and a 320 dpi screen keeps it.
        if (dm.densityDpi <= 240) {
            pwdInput.setHeadLayoutVisibility(View.GONE);
        }

        pwdErrorLayout = findViewById(ResUtils.id(
                ScanCodePwdPayActivity.this, "bd_wallet_pwd_error_layout"));
        // Stays hidden until showPwdError runs after a failed payment.
        pwdErrorLayout.setVisibility(View.GONE);

        errorTipView = (TextView) findViewById(ResUtils.id(
                ScanCodePwdPayActivity.this, "error_tip"));
        forgetPwdView = (TextView) findViewById(ResUtils.id(ScanCodePwdPayActivity.this,
                "forget_pwd"));
        forgetPwdView.setOnClickListener(this);

        pwdInputBox = (SixNumberPwdView) findViewById(ResUtils.id(
                ScanCodePwdPayActivity.this, "pwd_input_box"));
        pwdInputBox.addSixNumberPwdChangedListenter(this);

        scrollView = (SafeScrollView) findViewById(ResUtils.id(getActivity(),
                "scrollview"));

        pwdInput = (SafeKeyBoardEditText) pwdInputBox.findViewById(ResUtils
                .id(getActivity(), "pwd_input"));
    }

    /**
     * Converts the pay and total amounts with StringUtils.fen2Yuan. If there is no original price,
     * or it equals the pay price, the strike row shows only the ebpay_need_pay label with empty
     * strike text. Otherwise it shows 原价 with the formatted original price, and the pay price is
     * always formatted with ebpay_confirm_price.
     */
    private void fillGoodsInfo() {
        goodsNameView
                .setText(transInfo.goods_name);

        String realPayPrice = StringUtils.fen2Yuan(transInfo.pay_amount);
        String orignalPrice = StringUtils.fen2Yuan(transInfo.total_amount);

        // 商品原价
        if (orignalPrice == null
                || orignalPrice.equals(realPayPrice)) {
            originalPriceView.setVisibility(View.VISIBLE);
            originalPriceView.setStrikeText(
                    ResUtils.getString(this, "ebpay_need_pay"),
                    "");
        } else {
            originalPriceView.setStrikeText("原价", String.format(
                    ResUtils.getString(this, "ebpay_confirm_price"),
                    orignalPrice));
            originalPriceView.setVisibility(View.VISIBLE);
        }

        // 应付价格
        payPriceView.setText(String.format(
                ResUtils.getString(this, "ebpay_confirm_price"),
                realPayPrice));

        // 密码框
        pwdInput.initSafeKeyBoardParams(scrollView, scrollView, pwdLayout,
                false);
        // Keyboard params are applied again here with scrollView as the root, replacing the ones
        // set in initViews.
        pwdInput.setGap(20);
    }

    @Override
    public void onBackPressed() {
        // Back shows dialog 18 instead of finishing directly.
        GlobalUtils.safeShowDialog(this, 18, "");
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops poll ticks from reaching a destroyed screen.
        super.onDestroy();
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        BeanManager.getInstance().removeAllBeans(TAG);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        return super.onCreateDialog(id);
    }

    /**
     * Fills the dialogs shown by this screen. Id 11 has cancel and settings buttons, id 12 shows
     * mDialogMsg with a single confirm, and id 22 shows the accept text with a single confirm;
     * other ids go to the superclass.
     */
    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        PromptDialog diag;
        switch (id) {
            case 11:
                diag = (PromptDialog) dialog;
                diag.setMessage(ResUtils.getString(ScanCodePwdPayActivity.this, "ebpay_no_network"));
                diag.setCanceledOnTouchOutside(false);
                diag.setNegativeBtn(ResUtils.string(ScanCodePwdPayActivity.this, "ebpay_cancel"), new CancelDialogListener(this));
                diag.setPositiveBtn(ResUtils.string(ScanCodePwdPayActivity.this, "ebpay_setting"), new OpenSettingsListener(this));
                return;
            case 12:
                diag = (PromptDialog) dialog;
                // handleFailure sets mDialogMsg before it shows dialog 12, so the text is current
                // when the dialog is prepared.
                diag.setMessage(mDialogMsg);
                diag.setCanceledOnTouchOutside(false);
                diag.setPositiveBtn(ResUtils.string(ScanCodePwdPayActivity.this, "ebpay_confirm"), new ErrorConfirmListener(this));
                diag.hideNegativeButton();
                return;
            case 22:
                diag = (PromptDialog) dialog;
                diag.setMessage(ResUtils.getString(getActivity(), "ebpay_accept"));
                diag.setCanceledOnTouchOutside(false);
                diag.setPositiveBtn(ResUtils.string(getActivity(), "ebpay_confirm"), new AcceptDialogListener(this));
                diag.hideNegativeButton();
                return;
            default:
                super.onPrepareDialog(id, dialog);
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleFailure(final int bean, final int errcode, final String msg) {
        LogUtil.d(TAG, "handleFailure. beanId = " + bean + ", errcode = " + errcode
                + ", err msg = " + msg);
        // Dismisses the progress dialog before any error is shown.
        GlobalUtils.safeDismissDialog(this, 0);

        if (bean == ScanCodeBeanFactory.SCAN_CODE_PAY) { // 扫码支付
            // 清空密码框
            pwdInputBox.resetPwd();
            // These codes, and 100018 below, keep the user on the screen with an inline error
            // under the password box.
            if (errcode == 15414 || errcode == 15432 || errcode == 100015) {
                showPwdError(msg);
                pwdErrorLayout.setVisibility(View.VISIBLE);
            } else if (errcode == 100018) {
                showPwdError(msg);
                pwdErrorLayout.setVisibility(View.VISIBLE);
            } else if (errcode == -8) { // 网络不可用
                GlobalUtils.safeShowDialog(this, 11, "");
            } else { // 默认，走公共弹框
                // An empty server message falls back to fp_get_data_fail; for example, failure
                // code 500 with an empty message shows that string in dialog 12.
                mDialogMsg = TextUtils.isEmpty(msg) ? ResUtils.getString(this,
                        "fp_get_data_fail") : msg;
                GlobalUtils.safeShowDialog(this, 12, "");
            }
        } else { // 其它失败，父类处理
            // Failures of every other bean, such as the user-info and query beans, go to the
            // superclass.
            super.handleFailure(bean, errcode, msg);
        }
    }

    @Override
    public void handleResponse(final int bean, final Object resultobj,
                               final String resultjson) {
        // The progress dialog is dismissed first for every response.
        GlobalUtils.safeDismissDialog(this, 0);
        // User and easypay data are decrypted before storeResponse saves them, and only then does
        // the forget-password flow start.
        if (bean == 6) { // 用户信息查询
            DirectPayContentResponse response = (DirectPayContentResponse) resultobj;
            response.user.decrypt();
            response.pay.easypay.decrypt();
            response.storeResponse(this);
            PasswordController.getPassWordInstance().fogetPasswd(this, new ForgetPwdListener(this));
        } else if (bean == ScanCodeBeanFactory.SCAN_CODE_PAY && resultobj instanceof ScanCodeLimitPayResponse) {
            isPaying = false;
            ScanCodeLimitPayResponse payResponse = (ScanCodeLimitPayResponse) resultobj;
            // An invalid reply changes nothing further; the dialog is already gone and the screen
            // stays.
            if (payResponse.checkResponseValidity()) {
                transInfo.notify = payResponse.notify;
                transInfo.score_tip = payResponse.score_tip;

                // The comparison ignores case and tolerates a null pay_type, which takes the
                // success branch.
                if ("2".equalsIgnoreCase(payResponse.pay_type)) {
                    if (queryRequest == null) {
                        queryRequest = new PayQueryRequest();
                    }
                    queryRequest.mBankNo = payResponse.bank_no;
                    queryRequest.mOrderNo = payResponse.bank_send_trans_no;
                    // The query request is registered in BeanRequestCache under its request id
                    // before polling starts.
                    BeanRequestCache.getInstance().addBeanRequestToCache(queryRequest.getRequestId(), queryRequest);
                    startPollingQuery();
                } else {
                    transInfo.paytype_desc = payResponse.paytype_desc;
                    // 全部成功
                    onPaySuccess(payResponse);
                }
            }
        } else { // 其它，交由父类
            super.handleResponse(bean, resultobj, resultjson);
        }
    }

    /**
     * Sends one query at once and shows a processing dialog. It then replaces any running timer,
     * so only one poll timer exists. With the default values it is a 20000 ms timer with 3000 ms
     * ticks, about one tick every 3 s for 20 s.
     */
    private void startPollingQuery() {
        if (payQueryBean == null) {
            payQueryBean = (PayQueryBean) PayBeanFactory.getInstance().getBean(this,
                    12, TAG);
        }

        isPaying = true;
        GlobalUtils.safeShowDialog(this, 0, ResUtils.getString(this, "ebpay_safe_handle"));
        // Query replies come back to this activity's handleResponse or handleFailure.
        payQueryBean.setResponseCallback(this);
        payQueryBean.execBean();
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }

        long timeout = pollTimeoutMs > 0 ? pollTimeoutMs : 20000;
        pollTimer = new PollCountDownTimer(this, timeout, 3000);
        pollTimer.start();
    }

    @Override
    public void onClick(View v) {
        // The forget-password link is the only click handled here.
        if (v == forgetPwdView) { // 消费密码遗忘密码
            fetchUserInfo();
        }
    }

    /**
     * Lazily creates the user-info bean and reuses it on later taps. Replies come back to this
     * activity's handleResponse and handleFailure.
     */
    private void fetchUserInfo() {
        GlobalUtils.safeShowDialog(this, 0, "");
        if (userInfoBean == null) {
            userInfoBean = (UserInfoBean) PayBeanFactory.getInstance().getBean(this,
                    6, TAG);
        }
        userInfoBean.setResponseCallback(this);
        userInfoBean.execBean();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPwdChanged(int pwdLength) {
        // 当密码输入框输入满6位时，调用支付申请接口
        if (pwdLength == 6) {
            // Submission fires only when the length is exactly 6, so shorter input and deletions
            // send nothing.
            submitPayment();
        }
    }

    private void submitPayment() {
        // A repeated trigger within the fast-double-click window is ignored, so no second request
        // is sent.
        if (!CheckUtils.isFastDoubleClick()) {
            GlobalUtils.safeShowDialog(this, 0, "");
            // As in onPaySuccess, a PayRequest tagged pay_from_b_sao_c is cached under its request
            // id before the pay bean runs.
            PayRequest request = new PayRequest();
            request.setPayFrom("pay_from_b_sao_c");
            request.mGoodName = transInfo.goods_name;
            BeanRequestCache.getInstance().addBeanRequestToCache(request.getRequestId(), request);
            // The factory builds a new pay bean for each submit and registers it under TAG.
            scanCodePayBean = (ScanCodePayBean) ScanCodeBeanFactory
                    .getInstance().getBean(this, ScanCodeBeanFactory.SCAN_CODE_PAY,
                            TAG);
            // Sends the merchant number, order number and pay code from transInfo with the six
            // digits just entered.
            scanCodePayBean.setPayParams(transInfo.sp_no,
                    transInfo.order_no, transInfo.pay_code, pwdInputBox.getPwd());


            scanCodePayBean.setResponseCallback(this);
            scanCodePayBean.execBean();
        }
    }
}
