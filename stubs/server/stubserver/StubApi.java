/*
 * Stub-side calls for tests and hand runs (not called by the app) and the captcha pair of the
 * sign-in stand-in — see StubServer. /stub/* answers {errno, errmsg, data} like the app's API.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import static stubserver.AppApi.obj;
import static stubserver.AppApi.str;

final class StubApi {

    private final StubServer s;
    private final State st;

    StubApi(StubServer s) {
        this.s = s;
        this.st = s.state;
    }

    void register() {
        s.on("/stub/advance", r -> advance(r.need("order_id")));
        s.on("/stub/pay", this::pay);
        s.on("/stub/smscode", r -> obj("phone", r.p("phone"), "code", st.smsCodes.get(r.p("phone"))));
        s.on("/stub/push", r -> obj("sent", PushApi.send(s, r.params.get("uid"), r.need("msg"))));
        s.on("/stub/logs", r -> StubServer.GSON.toJsonTree(st.logUploads));
        s.on("/stub/acks", r -> StubServer.GSON.toJsonTree(st.push.acks));
        s.on("/stub/devices", r -> s.devices());
        s.on("/stub/update", this::update);
        s.on("/stub/captcha", r -> obj("token", r.p("token"), "code", st.captchas.get(r.p("token"))));
        s.on("/wmpass/openservice/captchapair", this::captchaPair);
        s.on("/wmpass/openservice/captchaimage", r -> {
            String code = st.captchas.get(r.p("token"));
            if (code == null) throw new StubServer.Fail(3002, "验证码已过期");
            return new StubServer.Bytes("image/png", Base64.getDecoder().decode(captchaPng(code)));
        });
    }

    private State.User owner(String orderId) throws StubServer.Fail {
        for (State.User u : st.accounts.values()) if (u.orders.containsKey(orderId)) return u;
        throw new StubServer.Fail(3, "订单不存在");
    }

    /** Moves the order to its next status and pushes the change to its user's devices. */
    JsonObject advance(String orderId) throws StubServer.Fail {
        State.User u = owner(orderId);
        AppApi app = new AppApi(s);
        JsonObject o = app.advance(u, orderId);
        pushStatus(s, u, o);
        return obj("order_id", orderId, "status", AppApi.status(o));
    }

    /** The order-status message the backend pushes (PushModel in apns.ext). */
    static void pushStatus(StubServer s, State.User u, JsonObject o) {
        int status = AppApi.status(o);
        String id = str(o, "order_id");
        JsonObject model = obj("id", String.valueOf(u.notices.size()), "type", String.valueOf(status),
                "alert_title", AppApi.STATUS_NAME[status], "android_raw", status == AppApi.FINISHED ? "order_finish" : "order_status",
                "url", AppApi.detailUrl(id), "bid", id,
                "content", u.notices.isEmpty() ? "" : str(u.notices.get(u.notices.size() - 1), "msg_content"));
        PushApi.send(s, u.uid, StubServer.GSON.toJson(model));
    }

    /** Payment stand-in: only this call pays an order (order_id) or a recharge (trade_code). */
    private Object pay(StubServer.Req r) throws StubServer.Fail {
        if (!r.p("trade_code").isEmpty()) {
            JsonObject t = st.recharges.get(r.p("trade_code"));
            if (t == null || t.get("paid").getAsBoolean()) throw new StubServer.Fail(3, "no unpaid recharge");
            t.addProperty("paid", true);
            State.User u = st.account(str(t, "account"));
            long cent = t.get("cent").getAsLong();
            u.balanceCent += cent;
            BalanceApi.bill(u, cent, "充值", null);
            return obj("balance_cent", u.balanceCent);
        }
        String id = r.need("order_id");
        State.User u = owner(id);
        JsonObject o = u.orders.get(id);
        if (o.get("paid").getAsBoolean()) throw new StubServer.Fail(3, "already paid");
        o.addProperty("paid", true);
        new AppApi(s).feed(u, o, AppApi.WAIT, "订单已支付，等待骑士接单");
        return obj("order_id", id, "status", AppApi.status(o));
    }

    /** Sets the update check's answer: version, url, force (0/1), desc, size. */
    private Object update(StubServer.Req r) {
        for (String k : new String[]{"version", "url", "force", "desc", "size"}) {
            if (r.params.containsKey(k)) st.update.addProperty(k, r.p(k));
        }
        return st.update;
    }

    /** CaptchaModel {token, url}: a 4-digit picture code; the url (on this server) serves its PNG. */
    private Object captchaPair(StubServer.Req r) {
        String token = StubServer.newToken();
        newCaptcha(st, token);
        return obj("token", token, "url", "http://" + r.host + "/wmpass/openservice/captchaimage?token=" + token);
    }

    /** A new 4-digit picture code kept under token; its PNG as base64. */
    static String newCaptcha(State st, String token) {
        String code = String.valueOf(1000 + (int) (Math.random() * 9000));
        st.captchas.put(token, code);
        return captchaPng(code);
    }

    /** The code drawn as a PNG, base64 ("" where no fonts can draw it). */
    static String captchaPng(String code) {
        try {
            BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 120, 40);
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
            g.drawString(code, 20, 30);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Throwable e) {
            // no fonts on this machine: the code is still kept for /stub/captcha
            return "";
        }
    }
}
