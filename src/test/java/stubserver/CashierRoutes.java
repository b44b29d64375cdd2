/*
 * The cashier's three endpoints on the stub server, added by the cashier tests (stubs/server does not
 * serve them yet). Payment is not rebuilt: the pay params name the payment, the result report is
 * recorded, and only the stub-side /stub/pay ever pays an order or recharge.
 *
 *   /miaosong/v1/cashier/info       cashier_params, pay_plats  -> RiderCashierModel {left_time, goods_name,
 *                                   amount, pay_plat_list [{pay_supplier, name, icon_url, status, selected, amount}]}
 *   /miaosong/v1/cashier/payparams  cashier_params, pay_supplier -> RiderGoToPayModel {pay_params, appid}
 *   /miaosong/v1/cashier/payresult  order_info, pay_result, status, message, pay_supplier -> {order_id}
 *
 * cashier_params is the pay_params JSON that order creation or a recharge gave out
 * ({order_id | trade_code, total_amount (fen), pay_type "1,3,4"}).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static stubserver.AppApi.obj;
import static stubserver.AppApi.str;

public final class CashierRoutes {
    /** The pay result reports received, oldest first (each: order_info, pay_result, status, message, pay_supplier). */
    public final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<JsonObject>());

    private static final String[] NAMES = {"", "百度钱包", "", "支付宝", "微信支付"};

    public static CashierRoutes register(StubServer s) {
        CashierRoutes c = new CashierRoutes();
        s.on("/miaosong/v1/cashier/info", c::info);
        s.on("/miaosong/v1/cashier/payparams", c::payParams);
        s.on("/miaosong/v1/cashier/payresult", c::payResult);
        return c;
    }

    private static JsonObject params(StubServer.Req r) throws StubServer.Fail {
        try {
            JsonObject p = JsonParser.parseString(r.need("cashier_params")).getAsJsonObject();
            if (str(p, "order_id").isEmpty() && str(p, "trade_code").isEmpty()) throw new IllegalStateException();
            return p;
        } catch (StubServer.Fail f) {
            throw f;
        } catch (Exception e) {
            throw new StubServer.Fail(1, "cashier_params error");
        }
    }

    private static String yuan(JsonObject p) {
        return String.format(Locale.US, "%.2f", AppApi.dbl(str(p, "total_amount")) / 100);
    }

    private Object info(StubServer.Req r) throws StubServer.Fail {
        JsonObject p = params(r);
        List<String> offered = Arrays.asList(str(p, "pay_type").split(","));
        JsonArray list = new JsonArray();
        for (String plat : r.p("pay_plats").split(",")) {
            String code = plat.trim();
            if (!offered.contains(code) || !code.matches("[134]")) continue;
            list.add(obj("pay_supplier", Integer.parseInt(code), "name", NAMES[Integer.parseInt(code)], "icon_url", "",
                    "status", 1, "selected", list.size() == 0 ? 1 : 0, "amount", yuan(p) + "元"));
        }
        boolean recharge = !str(p, "trade_code").isEmpty();
        return obj("left_time", 900, "goods_name", recharge ? "余额充值" : "订单" + str(p, "order_id"),
                "amount", yuan(p), "pay_plat_list", list);
    }

    private Object payParams(StubServer.Req r) throws StubServer.Fail {
        JsonObject p = params(r);
        String no = str(p, "order_id").isEmpty() ? str(p, "trade_code") : str(p, "order_id");
        String supplier = r.need("pay_supplier");
        String payParams;
        if ("4".equals(supplier)) {
            payParams = obj("appid", "wxstub", "partnerid", "stub", "prepayid", "prepay" + no, "noncestr", no,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                    "sign", Integer.toHexString(no.hashCode())).toString();
        } else if ("1".equals(supplier) || "3".equals(supplier)) {
            payParams = "sp_no=stub&order_no=" + no + "&total_amount=" + str(p, "total_amount");
        } else {
            throw new StubServer.Fail(2, "不支持的支付方式");
        }
        return obj("pay_params", payParams, "appid", "4".equals(supplier) ? "wxstub" : "");
    }

    private Object payResult(StubServer.Req r) throws StubServer.Fail {
        JsonObject report = obj("order_info", r.p("order_info"), "pay_result", r.need("pay_result"),
                "status", r.p("status"), "message", r.p("message"), "pay_supplier", r.p("pay_supplier"));
        reports.add(report);
        return obj("order_id", r.p("order_info"));
    }
}
