/*
 * One shared instance posts form bodies to three cashier paths through a lazily created NetClient
 * and turns each reply into callback calls. send builds the URL and parses the reply. On errno 0
 * it decodes data with Gson into the requested model class and passes it to onSuccess; any other
 * outcome goes to onFailure with an error number. Every path, cancellation included, ends in
 * onFinish, so callers can hide their loading state there.
 */
package com.baidu.waimai.cashier.net;

import com.baidu.lbs.comwmlib.net.NetClient;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.NetCallback;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.model.ClientCallbackModel;
import com.baidu.waimai.cashier.model.RiderCashierModel;
import com.baidu.waimai.cashier.model.RiderGoToPayModel;
import com.baidu.waimai.rider.base.net.RiderNetInterface;
import com.google.gson.Gson;

import java.io.IOException;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收银台网络请求：收银台信息、第三方支付参数、支付结果上报。
 * 服务地址与应用的其他接口相同(RiderNetInterface.SERVER_*)，应答为{errno, errmsg, data}。
 */
public final class CashierRequest {

    private static final String PATH_CASHIER_INFO = "/miaosong/v1/cashier/info";
    private static final String PATH_PAY_PARAMS = "/miaosong/v1/cashier/payparams";
    private static final String PATH_REPORT_RESULT = "/miaosong/v1/cashier/payresult";

    private static final CashierRequest INSTANCE = new CashierRequest();

    private NetClient client;

    private CashierRequest() {
    }

    public static CashierRequest getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so concurrent first calls build one client; it is created on first use with
     * whatever application RiderCashierManager holds at that moment.
     */
    private synchronized NetClient client() {
        if (client == null) {
            client = new NetClient(RiderCashierManager.getApplication(), null);
        }
        return client;
    }

    /** 收银台信息：params为下单/充值返回的pay_params，payPlats为支持的支付方式，如"1,3,4" */
    public void loadCashierInfo(String params, String payPlats, ClientCallback callback) {
        RequestParams body = new RequestParams().put("cashier_params", params).put("pay_plats", payPlats);
        send(PATH_CASHIER_INFO, body, RiderCashierModel.class, callback);
    }

    /** 选定支付方式后获取第三方支付参数 */
    public void requestPayParams(String params, String paySupplier, ClientCallback callback) {
        RequestParams body = new RequestParams().put("cashier_params", params).put("pay_supplier", paySupplier);
        send(PATH_PAY_PARAMS, body, RiderGoToPayModel.class, callback);
    }

    /** 上报支付结果：result "0"成功，"1"取消或失败；status与message为支付方式的原始结果 */
    public void reportPayResult(String orderInfo, String result, String status, String message, String paySupplier,
                                ClientCallback<ClientCallbackModel> callback) {
        RequestParams body = new RequestParams().put("order_info", orderInfo).put("pay_result", result)
                .put("status", status).put("message", message).put("pay_supplier", paySupplier);
        send(PATH_REPORT_RESULT, body, ClientCallbackModel.class, callback);
    }

    /**
     * Cancels what is in flight on the shared client, which carries requests from all three paths.
     */
    public void cancelAll() {
        client().cancelAll();
    }

    private void send(String path, RequestParams body, final Class<?> modelClass, final ClientCallback callback) {
        String url = RiderNetInterface.SERVER_PROTOCOL + RiderNetInterface.SERVER_URL + RiderNetInterface.SERVER_PORT + path;
        client().post(url, null, body, new NetCallback() {
            @Override
            public void onCallSuccess(Call call, Response response, String text) {
                Object model = null;
                boolean success = false;
                try {
                    JSONObject json = new JSONObject(text);
                    // A missing or non-integer errno falls back to -2 and is handled as a failure
                    // like any other non-zero code.
                    int errno = json.optInt("errno", -2);
                    Object data = json.opt("data");
                    if (errno == 0) {
                        // Absent or JSON-null data yields a null model that still counts as
                        // success; a data shape Gson cannot map throws, and the catch reports it
                        // as -2.
                        model = data == null || data == JSONObject.NULL ? null
                                : new Gson().fromJson(data.toString(), modelClass);
                        success = true;
                    } else {
                        callback.onFailure(errno, json.optString("errmsg", ""), text);
                    }
                } catch (Exception e) {
                    callback.onFailure(-2, "", text);
                }
                // onSuccess runs outside the try, so an exception from the caller's handler is not
                // reported as a parse failure.
                if (success) {
                    callback.onSuccess(model);
                }
                callback.onFinish();
            }

            @Override
            public void onCallCancel(Call call) {
                callback.onFinish();
            }

            @Override
            public void onCallFailure(Call call, IOException e) {
                // -1 marks a request that got no response, distinct from -2 for a reply that could
                // not be read.
                callback.onFailure(-1, "", "");
                callback.onFinish();
            }
        }, path, false);
    }
}
