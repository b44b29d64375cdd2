/*
 * Process-wide singleton that launches a WeChat payment and later reads its response. pay checks
 * the order string, the installed app and API support, stores state on the shared instance and
 * sends a PayReq built from JSON; handleResponse, given the SDK's BaseResp, reports the result and
 * calls the stored listener. Because this state lives in the singleton, a newer pay call replaces
 * the listener that a pending response will reach.
 */
package com.baidu.waimai.cashier.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.waimai.cashier.net.CashierRequest;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.util.CommonUtils;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付工具类
 *
 */
public final class WxPayManager {

    private HashMap<String, String> extras;

    private PayResultListener callback;

    private String orderId;

    /**
     * getInstance()
     *
     * @return WxPayManager
     */
    public static synchronized WxPayManager getInstance() {
        // The holder class is loaded on the first call, which creates the single instance lazily.
        return SingletonHolder.INSTANCE;
    }

    /**
     * Singleton
     *
     */
    private static final class SingletonHolder {
        /**
         * 初始化实例类
         */
        private static WxPayManager INSTANCE = new WxPayManager();

    }

    /**
     * 微信支付结果解析 <br>
     * 成功：errorCode = 0<br>
     * 取消：errorCode = -2<br>
     * 失败：errorCode = -3 <br>
     *
     * @param resp
     */
    public void handleResponse(BaseResp resp) {
        // Codes 0, -2 and -3 report and notify only when a listener is stored; any other code
        // shows a toast instead.
        switch (resp.errCode) {
            case 0:
            	if(callback != null) {
                    // Flag "0" marks success and the other two branches send "1"; errCode goes as
                    // text, so -2 becomes "-2".
                    CashierRequest.getInstance().reportPayResult(orderId, "0", "" + resp.errCode, resp.errStr, RiderCashierManager.SupportOnline.WxPay.value, new WxPaySuccessCallback(this));
                    RiderCashierManager.getInstance().finishCashier();
                    callback.onSuccess();
            	}
                break;
            // 取消
            case -2:
            	if(callback != null) {
                    CashierRequest.getInstance().reportPayResult(orderId, "1", "" + resp.errCode, resp.errStr, RiderCashierManager.SupportOnline.WxPay.value, new WxPayCancelCallback(this));
                    callback.onCancel();
            	}
                break;
            // 失败
            case -3:
            	if(callback != null) {
                    CashierRequest.getInstance().reportPayResult(orderId, "1", "" + resp.errCode, resp.errStr, RiderCashierManager.SupportOnline.WxPay.value, new WxPayFailCallback(this));
                    callback.onFailure();
            	}
                break;
            default:
                // An empty errStr falls back to a fixed message, so code -1 with no text toasts
                // "-1:" followed by that message.
                String errStr = TextUtils.isEmpty(resp.errStr) ? "签名错误!" : resp.errStr;
                // The application context is used because this singleton holds no activity.
                Toast.makeText(RiderCashierManager.getApplication(), resp.errCode + ":" + errStr, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 调起微信支付
     *
     * @param activity
     * @param orderId
     * @param callback
     */
    public void pay(final Activity activity, String orderId, final HashMap<String, String> extras, final PayResultListener callback) {
        // An empty order string only toasts; nothing is stored and no listener is called.
        if (TextUtils.isEmpty(orderId)) {
            CommonUtils.showToast("参数为空");
        }
        else {
        	// The order id is stored before the install checks, so a failed check still replaces
        	// the previous id.
        	this.orderId = orderId;
            RiderCashierManager.getInstance();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, RiderCashierManager.getWxAppId());
            RiderCashierManager.getInstance();
            api.registerApp(RiderCashierManager.getWxAppId());
            // On a missing app or an unsupported version the previous listener and extras stay in
            // place.
            if (!api.isWXAppInstalled()) {
                CommonUtils.showToast("请先安装微信");
            }
            else if (!api.isWXAppSupportAPI()) {
                CommonUtils.showToast("您的微信版本过低,请升级");
            }
            else {
                // The order string is itself a JSON object holding every request field, not a
                // plain id.
                this.extras = null;
                this.callback = null;
                PayReq req = null;
                this.extras = extras;
                this.callback = callback;
                try {
                    // Any missing key among appid, partnerid, prepayid, noncestr, timestamp,
                    // package or sign throws JSONException before sendReq.
                    JSONObject json = new JSONObject(orderId);
                    req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.packageValue = json.getString("package");
                    req.sign = json.getString("sign");
                    req.extData = "app data";
                    api.sendReq(req);
                }
                catch (JSONException e) {
                    // A parse failure only toasts, leaving the new listener stored with no request
                    // sent.
                    CommonUtils.showToast("微信支付参数错误");
                }
            }
        }
    }

}
