/*
 * Stand-in for the cashier's payment service (cashier.net.CashierRequest) — see StubServer.
 * Payment is not rebuilt: the cashier gets its amount and pay methods for an order or a recharge,
 * and pay parameters for the chosen method; a reported result is kept but pays nothing. Only a
 * test's own /stub/pay call marks an order or a recharge paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static stubserver.AppApi.obj;
import static stubserver.AppApi.str;

final class PayApi {

    static final String[][] PLATS = {{"1", "百度钱包"}, {"3", "支付宝"}, {"4", "微信支付"}};
    static final int PAY_MINUTES = 15;

    private final StubServer s;
    private final State st;

    PayApi(StubServer s) {
        this.s = s;
        this.st = s.state;
    }

    void register() {
        s.on("/miaosong/v1/cashier/info", this::info);
        s.on("/miaosong/v1/cashier/payparams", this::payParams);
        s.on("/miaosong/v1/cashier/payresult", this::payResult);
    }

    /** What the cashier pays: an unpaid order (order_id) or recharge (trade_code) of the signed-in user. */
    private JsonObject target(StubServer.Req r, String cashierParams) throws StubServer.Fail {
        State.User u = r.user();
        JsonObject p;
        try {
            p = JsonParser.parseString(cashierParams).getAsJsonObject();
        } catch (Exception e) {
            throw new StubServer.Fail(20, "收银台参数错误");
        }
        if (p.has("order_id")) {
            JsonObject o = u.orders.get(str(p, "order_id"));
            if (o == null) throw new StubServer.Fail(3, "订单不存在");
            long age = AppApi.now() - o.get("create_time").getAsLong();
            return obj("id", str(o, "order_id"), "name", "配送费-订单" + str(o, "order_index"),
                    "cent", (long) AppApi.dbl(str(o, "final_price_cent")), "paid", o.get("paid").getAsBoolean(),
                    "left", Math.max(0, PAY_MINUTES * 60 - age));
        }
        JsonObject t = st.recharges.get(str(p, "trade_code"));
        if (t == null || !str(t, "account").equals(u.account)) throw new StubServer.Fail(3, "充值单不存在");
        return obj("id", str(p, "trade_code"), "name", "余额充值", "cent", t.get("cent").getAsLong(),
                "paid", t.get("paid").getAsBoolean(), "left", PAY_MINUTES * 60);
    }

    /** RiderCashierModel {left_time, goods_name, amount, pay_plat_list}: the methods asked for in pay_plats. */
    private Object info(StubServer.Req r) throws StubServer.Fail {
        JsonObject t = target(r, r.p("cashier_params"));
        if (t.get("paid").getAsBoolean()) throw new StubServer.Fail(21, "已支付");
        String amount = AppApi.yuan(t.get("cent").getAsLong());
        JsonArray plats = new JsonArray();
        for (String[] p : PLATS) {
            if (!("," + r.p("pay_plats") + ",").contains("," + p[0] + ",")) continue;
            plats.add(obj("amount", amount, "name", p[1], "pay_supplier", Integer.parseInt(p[0]), "desc", "",
                    "marketing_desc", "", "marketing_color", 0, "icon_url", "", "status", 1,
                    "selected", plats.size() == 0 ? 1 : 0, "pay_params", ""));
        }
        return obj("left_time", t.get("left").getAsLong(), "goods_name", str(t, "name"), "amount", amount,
                "pay_plat_list", plats);
    }

    /** RiderGoToPayModel {pay_params, appid}: the chosen method's parameters, as JSON text. */
    private Object payParams(StubServer.Req r) throws StubServer.Fail {
        JsonObject t = target(r, r.p("cashier_params"));
        String supplier = r.need("pay_supplier");
        String appid = "stub-pay-" + supplier;
        JsonObject params = obj("appid", appid, "out_trade_no", str(t, "id"), "total_fee", t.get("cent").getAsLong(),
                "subject", str(t, "name"));
        if ("4".equals(supplier)) {
            params = obj("appid", appid, "partnerid", "stub", "prepayid", "wx" + str(t, "id"),
                    "noncestr", StubServer.newToken().substring(0, 16), "timestamp", String.valueOf(AppApi.now()),
                    "package", "Sign=WXPay", "sign", StubServer.newToken());
        }
        return obj("pay_params", StubServer.GSON.toJson(params), "appid", appid);
    }

    /** ClientCallbackModel {order_id}: the report is kept under the id in the pay parameters (WeChat's in prepayid);
     * paying is only the test's /stub/pay. */
    private Object payResult(StubServer.Req r) throws StubServer.Fail {
        r.user();
        String id = "";
        try {
            JsonObject info = JsonParser.parseString(r.p("order_info")).getAsJsonObject();
            id = info.has("out_trade_no") ? str(info, "out_trade_no")
                    : info.has("prepayid") ? str(info, "prepayid").substring(2) : str(info, "order_id");
        } catch (Exception e) {
            id = r.p("order_info");
        }
        st.payReports.add(obj("id", id, "pay_result", r.p("pay_result"), "status", r.p("status"),
                "pay_supplier", r.p("pay_supplier")));
        return obj("order_id", id);
    }
}
