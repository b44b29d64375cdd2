/*
 * The stand-in backend's memory (see StubServer): accounts and sessions of the sign-in stand-in,
 * and per user the shops, orders, switches, notices, balance, cards and passwords; SMS codes per
 * phone; push devices; the data file (cities, address and phone suggestions) read from data.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class State {

    /** One account of the sign-in stand-in with everything the backend keeps for it. */
    public static final class User {
        public final String account;
        String password;
        String phone;
        public final String uid;
        String wmuss;
        String stoken;
        final Map<String, JsonObject> shops = new LinkedHashMap<>();
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        int msgSwitch = 1;
        int soundSwitch = 1;
        final List<JsonObject> notices = new ArrayList<>();
        int readNotice = 0;
        // balance module
        long balanceCent = 0;
        final List<JsonObject> bills = new ArrayList<>();
        JsonObject settlement;        // the withdrawal account once opened (name, id card)
        JsonObject card;              // the bound bank card
        String payPassword;           // the withdrawal password
        String bindPhone;

        User(String account, String password, String uid) {
            this.account = account;
            this.password = password;
            this.phone = account;
            this.uid = uid;
        }
    }

    final Map<String, User> accounts = new LinkedHashMap<>();
    final Map<String, User> sessions = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, String> passTokens = new LinkedHashMap<>(); // pass token -> phone (captcha/sms/register)
    final Map<String, JsonObject> recharges = new LinkedHashMap<>();
    final Map<String, String> captchas = new LinkedHashMap<>();
    public final List<JsonObject> payReports = new CopyOnWriteArrayList<>();
    final PushApi.PushState push = new PushApi.PushState();
    public final List<String> requestLog = new CopyOnWriteArrayList<>();
    final List<JsonObject> logUploads = new CopyOnWriteArrayList<>();
    final JsonObject data;
    /** The update check's answer: the stub's own setting (no newer version until set). */
    final JsonObject update = new JsonObject();
    private User last;
    private int nextUid = 10001;
    private long nextId = 1;
    int nextOrder = 1;

    State() {
        data = readData();
        update.addProperty("version", "");
        update.addProperty("url", "");
        update.addProperty("force", "0");
        update.addProperty("desc", "");
    }

    private static JsonObject readData() {
        InputStream in = State.class.getResourceAsStream("data.json");
        if (in == null) return new JsonObject();
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    synchronized void addAccount(String account, String password) {
        if (!accounts.containsKey(account)) {
            accounts.put(account, new User(account, password, String.valueOf(nextUid++)));
        } else {
            accounts.get(account).password = password;
        }
    }

    synchronized User account(String account) {
        User u = accounts.get(account);
        if (u == null) throw new IllegalArgumentException("no such account " + account);
        return u;
    }

    /** Accounts are found by name or phone. */
    synchronized User find(String nameOrPhone) {
        if (nameOrPhone == null) return null;
        for (User u : accounts.values()) {
            if (u.account.equals(nameOrPhone) || nameOrPhone.equals(u.phone)) return u;
        }
        return null;
    }

    synchronized User signIn(User u) {
        if (u.wmuss != null) sessions.remove(u.wmuss);
        u.wmuss = StubServer.newToken();
        u.stoken = StubServer.newToken();
        sessions.put(u.wmuss, u);
        last = u;
        return u;
    }

    synchronized void signOut(User u) {
        if (u.wmuss != null) sessions.remove(u.wmuss);
        u.wmuss = null;
        if (last == u) last = null;
    }

    synchronized User userByToken(String token) {
        return sessions.get(token);
    }

    synchronized User lastUser() {
        return last;
    }

    synchronized String newId() {
        return String.valueOf(System.currentTimeMillis() / 1000 * 1000 + (nextId++ % 1000));
    }

    /** A new 6-digit code for this phone; the last one is kept for checks and for tests. */
    synchronized String sendSms(String phone) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        smsCodes.put(phone, code);
        return code;
    }

    synchronized boolean checkSms(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    void log(String line) {
        requestLog.add(line);
        if (StubServer.TRACE && line.startsWith("WS ")) System.err.println("[stub] " + line);
    }

    JsonArray dataArray(String key) {
        JsonElement e = data.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }
}
