/*
 * Stand-in for the balance/settlement API of the rider API (balance module through
 * rider.base.net.RiderNetInterface) and the recharge payment — see StubServer. Per user: balance
 * (cents), bills, the withdrawal account, the bound bank card, the withdrawal password; SMS codes
 * go to the user's phone and are kept per phone. Recharge is payment: it stays unpaid unless a
 * test's own /stub/pay?trade_code= call pays it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.AppApi.obj;
import static stubserver.AppApi.str;

/**
 * Binds each settlement, recharge, bill, notice and phone-binding path to a handler through
 * register(). Every handler except the province, city, bank and branch lists first resolves the
 * caller with r.user(), then reads or changes that user's fields in the shared State; a refusal is
 * thrown as StubServer.Fail with a numeric code and a message. A withdrawal through applyCash
 * needs an account opened by openAccount, a card bound by bindCard and a withdrawal password, and
 * it is recorded through bill(). The "提现" note that bill() stores is what both info and applyCash
 * count against WEEK_TIMES.
 */
final class BalanceApi {

    static final long CASH_MIN = 1000, CASH_MAX = 500000;
    static final int WEEK_TIMES = 3;

    private final StubServer s;
    private final State st;

    BalanceApi(StubServer s) {
        this.s = s;
        this.st = s.state;
    }

    void register() {
        String v1 = "/miaosong/v1/settlement/";
        s.on(v1 + "settlementaccountinfo", this::info);
        s.on(v1 + "verifysettlementaccount", this::openAccount);
        s.on(v1 + "verifyidcardno", this::verifyIdCard);
        s.on(v1 + "getsmscode", this::smsCode);
        s.on(v1 + "validatesms", this::validateSms);
        s.on(v1 + "validateapplypwd", this::validatePwd);
        s.on(v1 + "setapplypwd", this::setPwd);
        s.on(v1 + "resetapplypwd", this::resetPwd);
        s.on(v1 + "applycash", this::applyCash);
        s.on(v1 + "provincelist", r -> obj("list", st.dataArray("provinces")));
        s.on(v1 + "citylist", this::cities);
        s.on(v1 + "banklist", r -> obj("list", st.dataArray("banks")));
        s.on(v1 + "branchbanklist", this::branches);
        s.on(v1 + "getbankcarddetail", this::cardDetail);
        s.on(v1 + "bindbankcard", r -> bindCard(r, false));
        s.on(v1 + "cardbindchange", r -> bindCard(r, true));
        s.on(v1 + "unbindbankcard", this::unbindCard);
        s.on("/miaosong/v1/pay/recharge", this::recharge);
        s.on("/app/tradelist", this::tradeList);
        s.on("/app/tradedetail", this::tradeDetail);
        s.on("/logistics/secure/settlement/getsmscode", this::phoneSmsCode);
        s.on("/logistics/secure/bindphone", this::bindPhone);
        s.on("/logistics/secure/getmynoticelist", this::noticeList);
    }

    /** A bill line (FinanceItemModel) and its detail, newest last. */
    static JsonObject bill(State.User u, long cent, String note, String orderId) {
        long t = AppApi.now();
        JsonObject b = obj("trade_code", "T" + t + u.bills.size(), "ui_create_time", AppApi.time(t, "MM-dd HH:mm"),
                "is_order", orderId == null || orderId.isEmpty() ? "0" : "1",
                "ui_ie_amount", AppApi.yuan(Math.abs(cent)),
                "balance_date", AppApi.time(t, "yyyy-MM"), "flow_type", cent >= 0 ? "1" : "2",
                "account_amount", AppApi.yuan(u.balanceCent), "note", note, "remark", orderId == null ? "" : orderId,
                "cent", cent);
        u.bills.add(b);
        return b;
    }

    private String phone(State.User u) {
        return u.bindPhone != null ? u.bindPhone : u.phone;
    }

    /** BalanceInfoModel. */
    private Object info(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        String card = u.card == null ? "" : str(u.card, "bank_card_no");
        int used = 0;
        for (JsonObject b : u.bills) if ("提现".equals(str(b, "note"))) used++;
        return obj("bank_card_type", u.card == null ? "" : "储蓄卡", "phone", phone(u), "protocol_url", "",
                "settlement_verify_status", u.settlement == null ? "0" : "2", "type", 1,
                "settlement_account_info", obj("amount", String.valueOf(u.balanceCent), "arrival_time", "1-3",
                        "bank_card_no", card.length() > 4 ? "**** " + card.substring(card.length() - 4) : card,
                        "bank_name", u.card == null ? "" : str(u.card, "bank_name"),
                        "cash_max", String.valueOf(CASH_MAX), "cash_min", String.valueOf(CASH_MIN), "frozen_msg", "",
                        "has_bind", u.card == null ? "0" : "1", "has_password", u.payPassword == null ? "0" : "1",
                        "is_frozen", "0", "left_times", String.valueOf(Math.max(0, WEEK_TIMES - used))));
    }

    static boolean idCardValid(String no) {
        return no.matches("\\d{17}[\\dXx]");
    }

    /** Opens the withdrawal account with a name and an 18-character id card number. */
    private Object openAccount(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if (!idCardValid(r.p("id_card_no"))) throw new StubServer.Fail(7, "身份证号格式错误");
        if (r.p("name").isEmpty()) throw new StubServer.Fail(7, "请输入姓名");
        u.settlement = obj("name", r.p("name"), "id_card_no", r.p("id_card_no").toUpperCase());
        return null;
    }

    /** The id card of the opened account must match (reset password / bind phone). */
    private Object verifyIdCard(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if (u.settlement == null || !str(u.settlement, "id_card_no").equalsIgnoreCase(r.p("id_card_no"))) {
            throw new StubServer.Fail(8, "身份证号与开户信息不符");
        }
        return obj("check_token", StubServer.newToken());
    }

    /** SmsCodeModel {count}: a code to the user's phone (msg_type 2 reset, 5 unbind, bind card). */
    private Object smsCode(StubServer.Req r) throws StubServer.Fail {
        st.sendSms(phone(r.user()));
        return obj("count", "60");
    }

    private Object validateSms(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if (!st.checkSms(phone(u), r.p("sms_code"))) throw new StubServer.Fail(4, "验证码错误");
        return obj("check_token", StubServer.newToken());
    }

    private void checkPwd(State.User u, String pwd) throws StubServer.Fail {
        if (u.payPassword == null) throw new StubServer.Fail(9, "请先设置提现密码");
        if (!PassApi.samePassword(pwd, u.payPassword)) throw new StubServer.Fail(10, "提现密码错误");
    }

    private Object validatePwd(StubServer.Req r) throws StubServer.Fail {
        checkPwd(r.user(), r.p("pwd"));
        return obj("check_token", StubServer.newToken());
    }

    private Object setPwd(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if (r.p("pwd").isEmpty()) throw new StubServer.Fail(1, "请输入密码");
        u.payPassword = r.p("pwd");
        return null;
    }

    /** After the SMS check of type 2 (validatesms), the password is set anew. */
    private Object resetPwd(StubServer.Req r) throws StubServer.Fail {
        return setPwd(r);
    }

    private Object applyCash(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if (u.settlement == null) throw new StubServer.Fail(11, "请先开通提现账户");
        if (u.card == null) throw new StubServer.Fail(12, "请先绑定银行卡");
        checkPwd(u, r.p("pwd"));
        long cent = (long) AppApi.dbl(r.p("cash_cent"));
        if (cent < CASH_MIN || cent > CASH_MAX) throw new StubServer.Fail(13, "提现金额超出范围");
        if (cent > u.balanceCent) throw new StubServer.Fail(14, "余额不足");
        int used = 0;
        for (JsonObject b : u.bills) if ("提现".equals(str(b, "note"))) used++;
        if (used >= WEEK_TIMES) throw new StubServer.Fail(15, "本周提现次数已用完");
        u.balanceCent -= cent;
        bill(u, -cent, "提现", null);
        return null;
    }

    /** CityListModel {list: [{city_id, city_name}]} of a province. */
    private Object cities(StubServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.dataArray("bank_cities")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "province_id").equals(r.p("province_id"))) {
                list.add(obj("city_id", str(c, "city_id"), "city_name", str(c, "city_name")));
            }
        }
        return obj("list", list);
    }

    /** BranchBankListModel {list: [{branch_name, branch_code, bank_code}]}: the bank's branches in the city matching keyword. */
    private Object branches(StubServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.dataArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "bank_code").equals(r.p("bank_code"))
                    && (r.p("city_id").isEmpty() || str(b, "city_id").equals(r.p("city_id")))
                    && str(b, "branch_name").contains(r.p("keyword"))) {
                list.add(obj("branch_name", str(b, "branch_name"), "branch_code", str(b, "branch_code"), "bank_code", str(b, "bank_code")));
            }
        }
        return obj("list", list);
    }

    /** BandCardDetailModel {phone, realname, id_card_no}. */
    private Object cardDetail(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if (u.settlement == null) throw new StubServer.Fail(11, "请先开通提现账户");
        String id = str(u.settlement, "id_card_no");
        return obj("phone", phone(u), "realname", str(u.settlement, "name"),
                "id_card_no", id.substring(0, 3) + "***********" + id.substring(14));
    }

    private Object bindCard(StubServer.Req r, boolean change) throws StubServer.Fail {
        State.User u = r.user();
        if (u.settlement == null) throw new StubServer.Fail(11, "请先开通提现账户");
        if (change && u.card == null) throw new StubServer.Fail(12, "请先绑定银行卡");
        if (!change && u.card != null) throw new StubServer.Fail(16, "已绑定银行卡");
        if (!st.checkSms(phone(u), r.p("sms_code"))) throw new StubServer.Fail(4, "验证码错误");
        if (!r.p("bank_card_no").matches("\\d{12,19}")) throw new StubServer.Fail(17, "银行卡号错误");
        if (u.payPassword == null) {
            u.payPassword = r.p("pwd");
        } else {
            checkPwd(u, r.p("pwd"));
        }
        String bankName = "";
        for (JsonElement e : st.dataArray("banks")) {
            if (str(e.getAsJsonObject(), "bank_code").equals(r.p("bank_code"))) bankName = str(e.getAsJsonObject(), "bank_name");
        }
        u.card = obj("bank_card_no", r.p("bank_card_no"), "bank_code", r.p("bank_code"), "bank_name", bankName,
                "branch_name", r.p("branch_name"), "branch_code", r.p("branch_code"), "city_id", r.p("city_id"));
        return null;
    }

    private Object unbindCard(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if (u.card == null) throw new StubServer.Fail(12, "未绑定银行卡");
        if (!st.checkSms(phone(u), r.p("sms_code"))) throw new StubServer.Fail(4, "验证码错误");
        u.card = null;
        return null;
    }

    /** RechargeResultModel {pay_params}: an unpaid recharge the cashier pays (payment stand-in). */
    private Object recharge(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        double yuan = AppApi.dbl(r.p("total_amount_yuan"));
        if (yuan <= 0 || yuan > 10000) throw new StubServer.Fail(18, "充值金额错误");
        String trade = "R" + st.newId();
        st.recharges.put(trade, obj("account", u.account, "cent", Math.round(yuan * 100), "paid", false));
        return obj("pay_params", StubServer.GSON.toJson(obj("trade_code", trade, "total_amount", Math.round(yuan * 100),
                "pay_type", "1,3,4")));
    }

    /**
     * FinanceListModel {total, month (yyyyMM, the current one when none asked), account_amount, list}: bills of
     * a month (start_date yyyy-MM-01), newest first; only_order=1 (the "只看订单" box checked) keeps order bills.
     */
    private Object tradeList(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        String month = r.p("start_date");
        boolean onlyOrder = "1".equals(r.p("only_order"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject b : u.bills) {
            if ((month.isEmpty() || str(b, "balance_date").equals(month.length() > 7 ? month.substring(0, 7) : month))
                    && (!onlyOrder || "1".equals(str(b, "is_order")))) all.add(0, b);
        }
        // page counts from 1 (rider.base PageLoader starts there)
        int page = Math.max(1, r.i("page", 1)) - 1, per = Math.max(1, r.i("perpage", 20));
        JsonArray list = new JsonArray();
        for (int i = page * per; i < Math.min(all.size(), (page + 1) * per); i++) list.add(all.get(i));
        return obj("total", String.valueOf(all.size()), "month",
                (month.isEmpty() ? AppApi.time(AppApi.now(), "yyyy-MM") : month.substring(0, Math.min(7, month.length()))).replace("-", ""),
                "account_amount", AppApi.yuan(u.balanceCent), "list", list);
    }

    /** FinanceDetailListModel {amount, flow_type, is_order, form: [{name, value}]}. */
    private Object tradeDetail(StubServer.Req r) throws StubServer.Fail {
        for (JsonObject b : r.user().bills) {
            if (str(b, "trade_code").equals(r.p("trade_code"))) {
                JsonArray form = new JsonArray();
                form.add(obj("name", "交易类型", "value", str(b, "note")));
                form.add(obj("name", "交易时间", "value", str(b, "ui_create_time")));
                form.add(obj("name", "交易单号", "value", str(b, "trade_code")));
                if (!str(b, "remark").isEmpty()) form.add(obj("name", "订单号", "value", str(b, "remark")));
                form.add(obj("name", "余额", "value", str(b, "account_amount")));
                return obj("amount", str(b, "ui_ie_amount"), "flow_type", str(b, "flow_type"), "is_order", str(b, "is_order"), "form", form);
            }
        }
        throw new StubServer.Fail(3, "交易不存在");
    }

    /** SmsCodeModel {count}: a code to a new phone (bind phone screen; captcha from /wmpass/openservice/captchapair). */
    private Object phoneSmsCode(StubServer.Req r) throws StubServer.Fail {
        r.user();
        String phone = r.need("phone");
        String want = st.captchas.remove(r.p("captcha_token"));
        if (want == null || !want.equalsIgnoreCase(r.p("captcha"))) throw new StubServer.Fail(19, "图片验证码错误");
        st.sendSms(phone);
        return obj("count", "60");
    }

    /** BindPhoneResultModel {bind_phone}. */
    private Object bindPhone(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if (!st.checkSms(r.p("phone"), r.p("sms_code"))) throw new StubServer.Fail(4, "验证码错误");
        u.bindPhone = r.p("phone");
        return obj("bind_phone", u.bindPhone);
    }

    /** TemplatePageModel {total, items}: the user's notices' texts, paged by offset/limit. */
    private Object noticeList(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        int offset = Math.max(0, r.i("offset", 0)), limit = Math.max(1, r.i("limit", 20));
        JsonArray items = new JsonArray();
        for (int i = u.notices.size() - 1 - offset; i >= 0 && items.size() < limit; i--) {
            items.add(str(u.notices.get(i), "msg_content"));
        }
        return obj("total", String.valueOf(u.notices.size()), "items", items);
    }
}
