/*
 * Stand-in for the backend's H5 pages that the app opens in its web views (price list, discounts,
 * privileges (none in this stand-in), the user and balance agreements, one-key order pages and the
 * platforms' sign-in pages) — see StubServer. Each page is
 * plain HTML made from the stub's own rules and the user's state.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.AppApi.str;

final class WebApi {

    /** An answer sent as HTML. */
    static final class Html {
        final String body;

        Html(String title, String content) {
            this.body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                    + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                    + content + "</body></html>";
        }
    }

    private final StubServer s;
    private final State st;

    WebApi(StubServer s) {
        this.s = s;
        this.st = s.state;
    }

    void register() {
        s.on("/open/h5/citypricelist", this::priceList);
        s.on("/h5/pricelist", this::priceList);
        s.on("/h5/discountinfo", r -> new Html("更多优惠", "<p>暂无可用优惠。</p>"));
        s.on("/miaosong/h5/myprivilege", r -> new Html("我的特权", "<p>暂无可用特权。</p>"));
        s.on("/h5/userprotocol", r -> new Html("用户协议",
                "<p>本协议为测试环境的服务协议：发单即表示同意按价格表支付配送费，取消订单按页面提示收取费用。</p>"));
        s.on("/static/wmdispatcher/stations/balanceagreement/index.html", r -> new Html("余额服务协议",
                "<p>余额可用于支付配送费；提现每周至多" + BalanceApi.WEEK_TIMES + "次，每次"
                        + AppApi.yuan(BalanceApi.CASH_MIN) + "-" + AppApi.yuan(BalanceApi.CASH_MAX) + "元。</p>"));
        s.on("/static/mobilehtml/miaosong/order.html", r -> new Html("一键发单列表",
                "<p>没有待发的外部平台订单。</p>"));
        s.on("/static/mobilehtml/miaosong/fastlogin.html", this::fastLogin);
    }

    /**
     * A platform's sign-in page for one-key orders (the platforms' own sign-in is not rebuilt: a name and a
     * password are enough). Signed in, the page hands the name back through the app's bridge: closePage
     * with {action: login, platform, username}, as the one-key settings screen reads it.
     */
    private Object fastLogin(StubServer.Req r) {
        String source = r.p("source");
        if (!st.data.getAsJsonObject("onekey_platforms").has(source)) {
            return new Html("平台登录", "<p>该平台未开放一键发单。</p>");
        }
        if (r.p("username").isEmpty() || r.p("password").isEmpty()) {
            return new Html("平台登录", (r.params.containsKey("username") ? "<p>请输入账号和密码</p>" : "")
                    + "<form method=\"get\"><input type=\"hidden\" name=\"source\" value=\"" + source + "\">"
                    + "<p><input name=\"username\" placeholder=\"账号\"></p>"
                    + "<p><input name=\"password\" type=\"password\" placeholder=\"密码\"></p>"
                    + "<button type=\"submit\">登录</button></form>");
        }
        JsonObject login = AppApi.obj("action", "login", "platform", source, "username", r.p("username"));
        return new Html("平台登录", "<p>登录成功</p><script>document.addEventListener('WMAppBridgeReady', function () {"
                + " WMAppBridge.websdk('closePage', " + StubServer.GSON.toJson(login) + "); });</script>");
    }

    /** The delivery price rule of AppApi.priceCent, per city. */
    private Object priceList(StubServer.Req r) {
        String cityId = r.p("city_id");
        String name = "";
        for (JsonElement e : st.dataArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(cityId)) name = str(c, "name");
        }
        StringBuilder t = new StringBuilder("<p>" + name + "</p><table border=\"1\"><tr><th>距离</th><th>1公斤</th><th>8公斤</th></tr>");
        for (int km : new int[]{1, 3, 5, 10, 20}) {
            t.append("<tr><td>").append(km).append("公里</td><td>")
                    .append(AppApi.yuan(AppApi.priceCent(km * 1000, 1000, 100))).append("元</td><td>")
                    .append(AppApi.yuan(AppApi.priceCent(km * 1000, 8000, 100))).append("元</td></tr>");
        }
        t.append("</table><p>专送在此基础上加收20%；超过20公里不配送。</p>");
        return new Html("价格表", t.toString());
    }
}
