/*
 * Stand-in for the push services (link's /channel/* and websocket, polymerpush's /config/pushconf,
 * /channel/* and /msg/v2/ack) and the log services (link /upload, /report; woodylibrary upload) —
 * see StubServer. Answers are {error_no, error_msg, data} as link.model.BaseModel reads them.
 * Devices are kept per cuid: channel id, bound user, tags, vendor ids, open websockets, acks.
 * A message for a user (a test's /stub/push, or an order's status change) goes out on the
 * websockets of the devices bound to that user, in link's frame format (req_type 3, msg_type 2,
 * req_args {apns: {aps: {title, alert}, mid, msg_id, ext: {...}}}).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static stubserver.AppApi.obj;
import static stubserver.AppApi.str;

final class PushApi {

    static final List<String> SERVICES = Arrays.asList("wm", "mi", "hw");

    /** One device (cuid) of one app id. */
    static final class Device {
        final String cuid;
        String appid;
        String channelId;
        String uid = "";
        final List<String> tags = new ArrayList<>();
        String pushService = "";
        volatile int pings;
        final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

        Device(String cuid) {
            this.cuid = cuid;
        }
    }

    /** Push state kept by the stub: devices, acks received, messages sent. */
    static final class PushState {
        final Map<String, Device> devices = new LinkedHashMap<>();
        final List<JsonObject> acks = new CopyOnWriteArrayList<>();
        final List<JsonObject> sent = new CopyOnWriteArrayList<>();
        int nextMid = 1;
    }

    private final StubServer s;
    private final PushState ps;

    PushApi(StubServer s) {
        this.s = s;
        this.ps = s.state.push;
    }

    static String answer(int errno, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("error_no", errno);
        o.addProperty("error_msg", msg);
        o.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : StubServer.GSON.toJsonTree(data));
        return StubServer.GSON.toJson(o);
    }

    static StubServer.Raw ok(Object data) {
        return new StubServer.Raw(answer(0, "", data));
    }

    void register() {
        s.on("/config/pushconf", this::pushConf);
        s.on("/channel/devicebind", this::deviceBind);
        s.on("/channel/deviceunbind", this::deviceUnbind);
        s.on("/channel/userbind", this::userBind);
        s.on("/channel/settags", this::setTags);
        s.on("/msg/v2/ack", this::ack);
        s.on("/upload", this::logUpload);
        s.on("/report", this::logUpload);
    }

    private Device device(StubServer.Req r) throws StubServer.Fail {
        String cuid = r.p("cuid");
        if (cuid.isEmpty()) throw new StubServer.Fail(1, "missing cuid");
        synchronized (ps) {
            Device d = ps.devices.get(cuid);
            if (d == null) {
                d = new Device(cuid);
                ps.devices.put(cuid, d);
            }
            return d;
        }
    }

    /** PushConfig {push_service}: the channels asked for that this service offers. */
    private Object pushConf(StubServer.Req r) {
        JsonArray list = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(r.p("push_service")).getAsJsonArray()) {
                if (SERVICES.contains(e.getAsString())) list.add(e.getAsString());
            }
        } catch (Exception e) {
            list.add("wm");
        }
        return ok(obj("push_service", list));
    }

    /**
     * ChannelModel {channel_id}. link binds the device itself; polymerpush binds it with the ids of
     * its channels (push_service {"wm": channel id, "mi": ..., "hw": ...}), which must be known ones.
     */
    private Object deviceBind(StubServer.Req r) throws StubServer.Fail {
        Device d = device(r);
        String services = r.p("push_service");
        if (!services.isEmpty()) {
            JsonObject ids = JsonParser.parseString(services).getAsJsonObject();
            if (ids.has("wm") && !str(ids, "wm").equals(d.channelId)) {
                return new StubServer.Raw(answer(101, "unknown channel id", null));
            }
            d.pushService = services;
        } else {
            d.appid = r.p("appid");
        }
        if (d.channelId == null) d.channelId = "ch" + StubServer.newToken().substring(0, 12);
        return ok(obj("channel_id", d.channelId));
    }

    private Object deviceUnbind(StubServer.Req r) {
        Device d;
        synchronized (ps) {
            d = ps.devices.get(r.p("cuid"));
        }
        if (d != null) {
            d.uid = "";
            d.pushService = "";
        }
        return ok(null);
    }

    private Device bound(StubServer.Req r) throws StubServer.Fail {
        Device d = device(r);
        if (d.channelId == null) throw new StubServer.Fail(101, "device not bound");
        return d;
    }

    private Object userBind(StubServer.Req r) throws StubServer.Fail {
        Device d;
        try {
            d = bound(r);
        } catch (StubServer.Fail f) {
            return new StubServer.Raw(answer(f.errno, f.getMessage(), null));
        }
        d.uid = r.p("uid");
        return ok(null);
    }

    private Object setTags(StubServer.Req r) throws StubServer.Fail {
        Device d;
        try {
            d = bound(r);
        } catch (StubServer.Fail f) {
            return new StubServer.Raw(answer(f.errno, f.getMessage(), null));
        }
        d.tags.clear();
        String tags = r.p("tags");
        if (tags.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(tags).getAsJsonArray()) d.tags.add(e.getAsString());
        } else if (!tags.isEmpty()) {
            d.tags.addAll(Arrays.asList(tags.split(",")));
        }
        return ok(null);
    }

    /** polymerpush's feedback on a message (mid, msg_id, st, ext, push_from). */
    private Object ack(StubServer.Req r) {
        ps.acks.add(obj("via", "http", "mid", r.p("mid"), "msg_id", r.p("msg_id"), "st", r.p("st"),
                "push_from", r.p("push_from"), "cuid", r.p("cuid")));
        return ok(null);
    }

    /** Log files and error reports: stored (fields and file sizes) for /stub/logs. */
    private Object logUpload(StubServer.Req r) {
        JsonObject o = obj("path", r.path, "received", AppApi.now());
        for (Map.Entry<String, String> e : r.params.entrySet()) o.addProperty(e.getKey(), e.getValue());
        for (Map.Entry<String, byte[]> e : r.files.entrySet()) {
            o.addProperty("file:" + e.getKey(), new String(e.getValue(), java.nio.charset.StandardCharsets.UTF_8));
        }
        s.state.logUploads.add(o);
        return ok(null);
    }

    /** Sends a message to the websockets of the devices bound to uid (all devices when uid is null). */
    static int send(StubServer s, String uid, String ext) {
        PushState ps = s.state.push;
        JsonObject extObj;
        try {
            extObj = JsonParser.parseString(ext).getAsJsonObject();
        } catch (Exception e) {
            extObj = obj("content", ext);
        }
        String title = extObj.has("alert_title") ? str(extObj, "alert_title") : "";
        String alert = extObj.has("content") ? str(extObj, "content") : "";
        int n = 0;
        List<Device> devices;
        synchronized (ps) {
            devices = new ArrayList<>(ps.devices.values());
        }
        for (Device d : devices) {
            if (uid != null && !uid.equals(d.uid)) continue;
            String mid;
            synchronized (ps) {
                mid = String.valueOf(ps.nextMid++);
            }
            JsonObject reqArgs = obj("apns", obj("aps", obj("title", title, "alert", alert, "badge", 1),
                    "mid", mid, "msg_id", mid, "ext", extObj));
            JsonObject frame = obj("req_type", "3", "req_id", mid, "ver", "1.0", "appid", d.appid, "mid", mid,
                    "msg_type", "2", "is_notice", "0", "notify_foreground", "1", "notify_effect", "1",
                    "msg_id", mid, "req_args", reqArgs);
            for (WebSocket w : d.sockets) {
                if (w.isOpen()) {
                    w.send(StubServer.GSON.toJson(frame));
                    n++;
                }
            }
            ps.sent.add(obj("cuid", d.cuid, "uid", d.uid, "mid", mid, "ext", extObj));
        }
        return n;
    }

    /** The websocket end of the push service (ws://host:port/websocket?cuid=&appid=...). */
    static final class Ws extends WebSocketServer {
        private final StubServer s;
        private final CountDownLatch started = new CountDownLatch(1);
        private final Map<WebSocket, Device> owners = new java.util.concurrent.ConcurrentHashMap<>();

        Ws(StubServer s, InetSocketAddress address) {
            super(address);
            this.s = s;
        }

        void startAndWait() {
            start();
            try {
                started.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        /** A device that bound itself (/channel/devicebind) connects; it gets its settings first. */
        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            Map<String, String> q = new LinkedHashMap<>();
            String res = handshake.getResourceDescriptor();
            int qi = res.indexOf('?');
            if (qi >= 0) StubServer.parseQuery(res.substring(qi + 1), q);
            PushState ps = s.state.push;
            Device d;
            synchronized (ps) {
                d = ps.devices.get(q.get("cuid"));
            }
            s.state.log("WS " + res + (d == null || d.channelId == null ? " refused: device not bound" : " open"));
            if (d == null || d.channelId == null) {
                conn.close(1008, answer(101, "device not bound", null));
                return;
            }
            if (q.get("appid") != null) d.appid = q.get("appid");
            owners.put(conn, d);
            d.sockets.add(conn);
            JsonArray conf = new JsonArray();
            JsonObject settings = obj("conn_conf", obj("server_timeout", 180000, "config", conf, "md5", "stub-conf-1"));
            conn.send(StubServer.GSON.toJson(obj("req_type", "3", "req_id", "1", "ver", "1.0", "appid", d.appid,
                    "mid", "0", "msg_type", "1", "msg_id", "0", "req_args", settings)));
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Device a = owners.remove(conn);
            if (a != null) a.sockets.remove(conn);
        }

        /** The device's acks (req_type 4) are recorded. */
        @Override
        public void onMessage(WebSocket conn, String message) {
            try {
                JsonObject m = JsonParser.parseString(message).getAsJsonObject();
                Device a = owners.get(conn);
                s.state.push.acks.add(obj("via", "ws", "mid", str(m, "mid"), "req_type", str(m, "req_type"),
                        "response", str(m, "response"), "cuid", a != null ? a.cuid : ""));
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        /** The device's keep-alive pings are answered (pong) and counted. */
        @Override
        public void onWebsocketPing(WebSocket conn, org.java_websocket.framing.Framedata f) {
            super.onWebsocketPing(conn, f);
            Device d = owners.get(conn);
            if (d != null) d.pings++;
        }
    }
}
