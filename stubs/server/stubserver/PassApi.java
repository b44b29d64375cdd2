/*
 * Stand-in for the pass sign-in service (pass module's PassService, POST /api/*; see StubServer).
 * Not rebuilt: it accepts only the accounts the stub was started with and hands out the tokens the
 * app stores and sends back (WMUSS as cookie and in data, WMSTOKEN in data). Passwords arrive as
 * the app's encryptPassword leaves them: plain, or base64 when the native encoder is present.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class PassApi {

    private final StubServer s;
    private final State st;

    PassApi(StubServer s) {
        this.s = s;
        this.st = s.state;
    }

    void register() {
        s.on("/api/login", this::login);
        s.on("/api/getsmscode", this::getSmsCode);
        s.on("/api/getvoicecode", this::getSmsCode);
        s.on("/api/validatesmscode", this::validateSmsCode);
        s.on("/api/getexistuser", this::existUser);
        s.on("/api/getcaptcha", r -> new com.google.gson.JsonPrimitive(StubApi.newCaptcha(st, r.p("token"))));
        s.on("/api/gettoken", r -> token(newPassToken("")));
        s.on("/api/quickregister", this::quickRegister);
        s.on("/api/register", this::quickRegister);
        s.on("/api/resetpassword", this::resetPassword);
        s.on("/api/setpassword", this::setPassword);
        s.on("/api/modifyPassword", this::modifyPassword);
        s.on("/api/modifyphone", this::modifyPhone);
        s.on("/api/logout", this::logout);
        s.on("/api/getwmstoken", this::wmsToken);
    }

    /** The stand-in's password rule, as strong_rule_msg states it. */
    static final String STRONG_RULE = "密码需为8-20位，且同时包含字母和数字";

    static boolean strongPassword(String pwd) {
        return pwd != null && pwd.matches("(?=.*[A-Za-z])(?=.*[0-9]).{8,20}");
    }

    static boolean samePassword(String sent, String kept) {
        if (sent == null || kept == null) return false;
        return sent.equals(kept)
                || sent.equals(Base64.getEncoder().encodeToString(kept.getBytes(StandardCharsets.UTF_8)));
    }

    private String newPassToken(String phone) {
        String t = StubServer.newToken();
        st.passTokens.put(t, phone);
        return t;
    }

    private static JsonObject token(String t) {
        JsonObject o = new JsonObject();
        o.addProperty("token", t);
        return o;
    }

    private JsonObject account(StubServer.Req r, State.User u) {
        st.signIn(u);
        r.setCookies.put("WMUSS", u.wmuss);
        JsonObject o = new JsonObject();
        o.addProperty("uname", u.account);
        o.addProperty("phone", u.phone);
        o.addProperty("is_strong_pass", strongPassword(u.password) ? "1" : "0");
        o.addProperty("strong_rule_msg", STRONG_RULE);
        o.addProperty("WMSTOKEN", u.stoken);
        o.addProperty("WMUSS", u.wmuss);
        o.addProperty("is_no_pass", "0");
        return o;
    }

    /** type: password+captcha, password+sms, sms (LoginType); the account must be one of the stub's. */
    private Object login(StubServer.Req r) throws StubServer.Fail {
        String account = r.p("account");
        State.User u = st.find(account);
        String upass = r.p("upass");
        String vcode = r.p("vcode");
        if (u == null) {
            if (!vcode.isEmpty() && st.checkSms(account, vcode)) {
                throw new StubServer.Fail(1001, "账号不存在，请先注册", token(newPassToken(account)));
            }
            throw new StubServer.Fail(2, "账号或密码错误");
        }
        boolean passOk = !upass.isEmpty() && samePassword(upass, u.password);
        boolean smsOk = !vcode.isEmpty() && st.checkSms(u.phone, vcode);
        if (upass.isEmpty() ? !smsOk : !passOk) {
            throw new StubServer.Fail(upass.isEmpty() ? 4 : 2, upass.isEmpty() ? "验证码错误" : "账号或密码错误");
        }
        if (passOk && !strongPassword(u.password)) {
            // a weak password signs in only after an SMS check to the account's phone (then a new password)
            JsonObject weak = new JsonObject();
            weak.addProperty("weak_pass_token", newPassToken(u.phone));
            weak.addProperty("phone", u.phone);
            throw new StubServer.Fail(3007, STRONG_RULE, weak);
        }
        return account(r, u);
    }

    private Object getSmsCode(StubServer.Req r) throws StubServer.Fail {
        String phone = r.p("account");
        if (phone.isEmpty()) phone = st.passTokens.getOrDefault(r.p("token"), "");
        if (phone.isEmpty()) throw new StubServer.Fail(1, "请输入手机号");
        String type = r.p("type");
        State.User u = st.find(phone);
        if ("1".equals(type) && u != null) throw new StubServer.Fail(5, "该手机号已注册");
        if (("2".equals(type) || "0".equals(type)) && u == null) throw new StubServer.Fail(1001, "账号不存在");
        st.sendSms(phone);
        JsonObject o = new JsonObject();
        o.addProperty("count", "60");
        return o;
    }

    /** action: check_no_exist (register), simple_valid_vcode (by token), empty (reset password). */
    private Object validateSmsCode(StubServer.Req r) throws StubServer.Fail {
        String phone = r.p("account");
        if (phone.isEmpty()) phone = st.passTokens.getOrDefault(r.p("token"), "");
        if (!st.checkSms(phone, r.p("vcode"))) throw new StubServer.Fail(4, "验证码错误");
        if ("check_no_exist".equals(r.p("action")) && st.find(phone) != null) {
            throw new StubServer.Fail(5, "该手机号已注册");
        }
        return token(newPassToken(phone));
    }

    private Object existUser(StubServer.Req r) throws StubServer.Fail {
        State.User u = st.find(r.p("account"));
        if (u == null) throw new StubServer.Fail(1001, "账号不存在");
        JsonObject o = new JsonObject();
        o.addProperty("phone", u.phone);
        return o;
    }

    /** Registers a phone (stand-in: the account then exists for this stub's life) and signs it in. */
    private Object quickRegister(StubServer.Req r) throws StubServer.Fail {
        String phone = r.p("phone");
        if (!st.checkSms(phone, r.p("vcode"))) throw new StubServer.Fail(4, "验证码错误");
        if (st.find(phone) != null) throw new StubServer.Fail(5, "该手机号已注册");
        st.addAccount(phone, r.p("upass"));
        return account(r, st.account(phone));
    }

    private Object resetPassword(StubServer.Req r) throws StubServer.Fail {
        String phone = st.passTokens.remove(r.p("token"));
        State.User u = st.find(phone);
        if (u == null) throw new StubServer.Fail(3, "token无效");
        u.password = r.p("password");
        return null;
    }

    private State.User byWmuss(StubServer.Req r) throws StubServer.Fail {
        State.User u = st.userByToken(r.p("WMUSS"));
        if (u == null) throw new StubServer.Fail(200046, "请先登录");
        return u;
    }

    private Object setPassword(StubServer.Req r) throws StubServer.Fail {
        byWmuss(r).password = r.p("new_pass");
        return null;
    }

    private Object modifyPassword(StubServer.Req r) throws StubServer.Fail {
        // after a weak-password sign-in: the weak_pass_token and the SMS code stand for WMUSS
        String phone = st.passTokens.get(r.p("weak_pass_token"));
        State.User u = r.p("WMUSS").isEmpty() && st.checkSms(phone, r.p("vcode")) ? st.find(phone) : byWmuss(r);
        if (!samePassword(r.p("old_pass"), u.password)) throw new StubServer.Fail(2, "原密码错误");
        u.password = r.p("new_pass");
        return null;
    }

    private Object modifyPhone(StubServer.Req r) throws StubServer.Fail {
        State.User u = byWmuss(r);
        if (!st.checkSms(r.p("phone"), r.p("vcode"))) throw new StubServer.Fail(4, "验证码错误");
        u.phone = r.p("phone");
        return null;
    }

    private Object logout(StubServer.Req r) {
        State.User u = st.userByToken(r.p("WMUSS"));
        if (u != null) st.signOut(u);
        return null;
    }

    private Object wmsToken(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("platform", "wuliub");
        t.addProperty("WMSTOKEN", u.stoken);
        list.add(t);
        o.add("wmstokens", list);
        return o;
    }
}
