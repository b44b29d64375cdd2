/*
 * Process-wide entry point for the cashier flow. startCashier records the caller's callback,
 * params and order id and opens the cashier screen. pay then sends a payment to the handler chosen
 * by a payment-type code, while cancelPayment and finishCashier report a cancel or close the
 * screen. All state lives in one eagerly created instance, so each startCashier overwrites the
 * previous order's callback and id. setApplication has to run before getInstance, because
 * getInstance hands the stored Application to the wallet SDK on every call.
 */
package com.baidu.waimai.cashier.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.waimai.cashier.activity.CashierActivity;
import com.baidu.waimai.cashier.pay.AlipayPayThread;
import com.baidu.waimai.cashier.pay.BdWalletPayManager;
import com.baidu.waimai.cashier.pay.PayResultListener;
import com.baidu.waimai.cashier.pay.WxPayManager;
import com.baidu.waimai.cashier.util.CommonUtils;
import com.baidu.wallet.api.BaiduWallet;

import java.util.HashMap;

public final class RiderCashierManager {

    /**
     * Payment-type codes matched against the payType string in pay; they are the same codes listed
     * in SUPPORT_ONLINE.
     */
    public enum SupportOnline {
        BdWallet("1"), AliPay("3"), WxPay("4");

        public String value;

        private SupportOnline(String value) {
            this.value = value;
        }
    }

    private CashierActivity cashierActivity;
    private Context context;
    private HashMap<String, String> extraParams;
    private PayResultListener payCallback;
    private boolean finished = false;
    private String cashierParams;
    private static Application application;
    private String orderId = "";
    private static String WX_PAY_PARAMS = "";

    private static String SUPPORT_ONLINE = "1,3,4";

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static RiderCashierManager instance = new RiderCashierManager();

    /**
     * 保存Application，供钱包SDK初始化使用
     */
    public static void setApplication(Application application) {
        RiderCashierManager.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    private RiderCashierManager() {
        ;
    }

    public static RiderCashierManager getInstance() {
        // Runs on every call, not only the first.
        BaiduWallet.getInstance().initWallet(application);
        return instance;
    }

    public final String getOrderId() {
        return orderId;
    }

    /**
     * 启动收银台
     */
    public final void startCashier(Context ctx, PayResultListener payCallback, String cashierParams, String orderId) {
        this.context = ctx;
        this.payCallback = payCallback;
        // Clears extras left from any earlier order; pay passes this field to every handler.
        this.extraParams = null;
        this.cashierParams = cashierParams;
        this.orderId = orderId;
        startCashierActivity(context, this.cashierParams);
    }

    /**
     * 按支付方式发起支付；参数为空、未设置回调或支付方式不支持时返回false
     */
    public final boolean pay(Activity act, String payType, String orderParam, String wxPayParams) {

        boolean isWaimaiOrder = true;

        // Needs both an order parameter and a callback from startCashier; otherwise nothing is
        // sent and false is returned.
        if (!TextUtils.isEmpty(orderParam) && payCallback != null) {
            if (CommonUtils.isNetworkAvailable()) {

                // equals is called on payType itself, so it must be non-null once this branch is
                // reached. Example: "3" selects the Alipay thread.
                if (payType.equals(SupportOnline.BdWallet.value)) {
                    BdWalletPayManager pay = new BdWalletPayManager(act);
                    pay.pay(orderParam, extraParams, payCallback);
                } else if (payType.equals(SupportOnline.AliPay.value)) {
                    AlipayPayThread pay = new AlipayPayThread(act);
                    pay.pay2(orderParam, extraParams, payCallback);
                } else if (payType.equals(SupportOnline.WxPay.value)) {
                    // Kept statically so getWxAppId can read it later, outside this call.
                    WX_PAY_PARAMS = wxPayParams;
                    WxPayManager pay = WxPayManager.getInstance();
                    pay.pay(act, orderParam, extraParams, payCallback);
                } else {
                    isWaimaiOrder = false;
                }
            } else {
                // The result stays true on this path, so the caller sees true even though no
                // payment was started.
                CommonUtils.showToast("当前网络不可用，请稍后重试");
            }
        } else {
            isWaimaiOrder = false;
        }

        return isWaimaiOrder;
    }

    /**
     * 开启收银台Activity
     */
    private void startCashierActivity(Context ctx, String cashierParams) {
        Intent intent = new Intent(ctx, CashierActivity.class);
        intent.putExtra("cashier_params", cashierParams);
        // No new-task flag is set, so ctx is expected to be an Activity.
        ctx.startActivity(intent);

    }

    public final void cancelPayment() {
        if (payCallback != null) {
            // Listener exceptions are printed and swallowed, so cancelling never throws to the
            // caller.
            try {
                payCallback.onCancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置收银台Activity
     */
    public final void setCashierActivity(CashierActivity cashierActivity) {
        this.cashierActivity = cashierActivity;
    }

    /**
     * 关闭收银台界面
     */
    public final void finishCashier() {
        if (cashierActivity != null) {

            cashierActivity.finish();

            // Dropping the reference makes a second finishCashier a no-op.
            cashierActivity = null;
        }
    }

    /**
     * Returns the wxPayParams from the latest WeChat pay call, or the empty string before any such
     * call.
     */
    public static String getWxAppId() {
        return WX_PAY_PARAMS;
    }

    public static String getSupportedPlatforms() {
        return SUPPORT_ONLINE;
    }

    public final boolean isFinished() {
        return finished;
    }

}
