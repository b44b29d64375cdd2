package com.baidu.waimai.link.websocket;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.waimai.link.model.BaseModel;
import com.baidu.waimai.link.model.WsBaseModel;
import com.baidu.waimai.link.net.NetworkUtil;
import com.baidu.waimai.link.net.RequestParams;
import com.baidu.waimai.link.util.JSONUtil;
import com.baidu.waimai.link.util.LogUtil;
import com.baidu.waimai.link.util.MetaDataUtil;
import com.baidu.waimai.link.util.Util;

import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

@SuppressWarnings("deprecation")
public class LinkWsInterface {

    private static final String TAG = "LinkWsInterface";
    private static final String PATH_WEBSOCKET = "/websocket?";

    private static final String PARAM_CUID = "cuid";
    private static final String PARAM_OS = "os";
    private static final String PARAM_OSVER = "osver";
    private static final String PARAM_MODEL = "model";
    private static final String PARAM_BRAND = "brand";
    private static final String PARAM_APPID = "appid";
    private static final String PARAM_APPVER = "appver";
    private static final String PARAM_CHANNEL = "channel";
    private static final String PARAM_NET = "net";
    private static final String PARAM_OP = "op";
    private static final String PARAM_SDKVER = "sdkver";

    /**
     * Cleared by onError and onClose, and set both after the client object is built and again in
     * onOpen; isClosed reads its negation.
     */
    final AtomicBoolean mIsOpen = new AtomicBoolean(false);
    /**
     * mOpenTime and mConnectTime are initialised in declaration order, so mConnectTime starts no
     * earlier than mOpenTime; connect() therefore leaves mConnectTime at construction time until
     * onOpen stamps a later mOpenTime.
     */
    final AtomicLong mOpenTime = new AtomicLong(SystemClock.elapsedRealtime());
    private final AtomicLong mConnectTime = new AtomicLong(SystemClock.elapsedRealtime());
    /**
     * Same ordering here: mLastPingTime starts no earlier than mLastPongTime, so the first ping
     * does not move mLastPingTime and the ping-pong interval is counted from construction until a
     * pong arrives.
     */
    final AtomicLong mLastPongTime = new AtomicLong(SystemClock.elapsedRealtime());
    private final AtomicLong mLastPingTime = new AtomicLong(SystemClock.elapsedRealtime());

    private final Context mContext;
    private final String mAppId;
    private final String mAppVersion;
    private final String mChannel;
    private final int mConnectTimeout;
    /**
     * Not final because close() sets it to null; every socket callback copies it into a local
     * first, so the null check and the call use the same value.
     */
    WsCallback mCallback;
    /**
     * Stays null if building the URI or client throws, which turns send, ping and connect into
     * no-ops; close() also nulls it.
     */
    private WebSocketClient mClient;

    public LinkWsInterface(final Context context, final String appId, final String appVersion,
                           final String channel, final int connectTimeout, final WsCallback callback) {
        mContext = context;
        mAppId = appId;
        mAppVersion = appVersion;
        mChannel = channel;
        mConnectTimeout = connectTimeout;
        mCallback = callback;

        try {
            // Any failure from here on is caught below and leaves mClient null and mIsOpen false,
            // so isClosed reports true.
            final URI uri = new URI(getWsQueryString());
            mClient = null;
            // mConnectTimeout goes to the library as its connect timeout and is reused by
            // isConnectTimedOut against SystemClock.elapsedRealtime, so both read it as
            // milliseconds.
            mClient = new WebSocketClient(uri, new Draft_17(), null, mConnectTimeout) {
                @Override
                public void onOpen(final ServerHandshake handshake) {
                    LogUtil.info(TAG, "onOpen");
                    mIsOpen.set(true);
                    mOpenTime.set(SystemClock.elapsedRealtime());
                    final WsCallback callback = mCallback;
                    if (callback != null) {
                        String res = "";
                        // Prefers the handshake body's data field, falls back to the whole body
                        // when that field is empty, and to an empty string when there is no body.
                        if (handshake != null
                                && handshake.getContent() != null) {
                            res = new String(handshake.getContent());
                            String data = JSONUtil.extractValue(res, "data");
                            if (!TextUtils.isEmpty(data)) {
                                res = data;
                            }
                        }
                        callback.onOpen(res);
                    }
                }

                @Override
                public void onMessage(final String message) {
                    LogUtil.info(TAG, "onMessage", 0, message, "lcs");
                    final WsBaseModel model = WsBaseModel.fromJson(message);
                    final String reqArgs = WsProtocolManager.getReqArgs(message);

                    // The arrival ack goes out before the callback runs and even when parsing
                    // failed: createAck returns an empty string for a null model, and send still
                    // passes that to the client.
                    final String ack = WsProtocolManager.createAck(
                            model, reqArgs, WsProtocolManager.ACK_TYPE_ARRIVE, "bd");
                    LogUtil.info(TAG, "onMessage createAck: ", 0, ack, "lcs");
                    send(ack);
                    LogUtil.info(TAG, "onMessage sendAck: ", 0, ack, "lcs");

                    final WsCallback callback = mCallback;
                    // A message that does not parse into a model is acknowledged as above but
                    // never reaches the callback.
                    if (model != null && callback != null) {
                        callback.onMessage(model, reqArgs);
                        LogUtil.info(TAG, "onMessage callBack: ", 0, reqArgs, "lcs");
                    }
                }

                @Override
                public void onError(Exception ex) {
                    LogUtil.info(TAG, "onError", 1, ex.toString(), "lcs");
                    mIsOpen.set(false);
                    final WsCallback callback = mCallback;
                    if (callback != null) {
                        callback.onError(ex);
                        LogUtil.info(TAG, "onError callback");
                    }
                }

                @Override
                public void onClose(final int code, final String reason, final boolean remote) {
                    mIsOpen.set(false);
                    final WsCallback callback = mCallback;
                    if (callback != null) {
                        // The close reason is tried as a JSON error payload; if it parses, its
                        // error message replaces the raw code and reason text. Either way the
                        // callback receives 0 as the code.
                        final BaseModel model = BaseModel.fromJson(reason);
                        if (model != null) {
                            callback.onClose(0, model.getErrorMsg(), remote);
                        } else {
                            callback.onClose(0, "code: " + code + ", reason: " + reason, remote);
                        }
                    }
                }

                @Override
                public void onWebsocketPing(final WebSocket conn, final Framedata f) {
                    // Keeps the library's default ping handling before notifying the callback.
                    super.onWebsocketPing(conn, f);
                    final WsCallback callback = mCallback;
                    if (callback != null) {
                        callback.onPing();
                    }
                }

                @Override
                public void onWebsocketPong(final WebSocket conn, final Framedata f) {
                    super.onWebsocketPong(conn, f);
                    // A pong newer than the last ping makes getPingPongInterval report a round
                    // trip instead of time spent waiting.
                    mLastPongTime.set(SystemClock.elapsedRealtime());
                    final WsCallback callback = mCallback;
                    if (callback != null) {
                        callback.onPong();
                    }
                }
            };
            mIsOpen.set(true);
            LogUtil.info(TAG, "construct", 0, "sucess", "lcs");
        } catch (Throwable e) {
            LogUtil.info(TAG, "construct", 1, e.toString(), "lcs");
        }
    }

    public void send(final String data) {
        if (mClient != null) {
            try {
                mClient.send(data);
                LogUtil.info(TAG, "send", 0, "", "lcs");
            } catch (Throwable e) {
                LogUtil.info(TAG, "send", 1, e.toString(), "lcs");
            }
        }
    }

    public void ping() {
        if (mClient != null && mClient.getConnection() != null) {
            try {
                mClient.getConnection().sendFrame(new PingFrame());
                // A new ping time is stamped only when the previous ping was answered; while one
                // is outstanding the original ping time is kept, so the wait keeps growing instead
                // of restarting with each retry.
                if (mLastPongTime.get() > mLastPingTime.get()) {
                    mLastPingTime.set(SystemClock.elapsedRealtime());
                }
            } catch (Throwable e) {
                LogUtil.info(TAG, "ping", 1, e.toString(), "lcs");
            }
        } else {
            LogUtil.info(TAG, "ping", 1, "mClient is null", "lcs");
        }
    }

    public void connect() {
        if (mClient != null) {
            try {
                mClient.connect();
                // mConnectTime moves only after an open has been recorded, so a reconnect after an
                // open restarts the timer, while repeated attempts without an open keep timing
                // from the first stamp.
                if (mOpenTime.get() > mConnectTime.get()){
                    mConnectTime.set(SystemClock.elapsedRealtime());
                }
                LogUtil.info(TAG, "connect", 0, "", "lcs");
            } catch (Throwable e) {
                LogUtil.info(TAG, "connect", 1, e.toString(), "lcs");
            }
        } else {
            LogUtil.info(TAG, "connect", 1, "mClient is null", "lcs");
        }
    }

    public void close() {
        // The callback is dropped before closing, so close events raised during shutdown find it
        // null and are not forwarded.
        mCallback = null;
        if (mClient != null) {
            try {
                mClient.close();
            } catch (final Throwable t) {
                t.printStackTrace();
            }
            mClient = null;
        }
        LogUtil.info(TAG, "close");
    }

    /**
     * True when the socket is flagged closed, the connection has not opened within
     * mConnectTimeout, or the ping-pong interval exceeds pingPongTimeOut; the same test as
     * isPingTimedOut without its log line.
     */
    public boolean isClosed(long pingPongTimeOut) {
        return isClosed() || isConnectTimedOut() ||
                getPingPongInterval() > pingPongTimeOut;
    }

    private boolean isClosed() {
        final boolean res = !mIsOpen.get();
        if (res){
            LogUtil.info(TAG, "isClosed", 0, "false", "lcs");
        }
        return res;
    }

    public boolean isPingTimedOut(final long timeOut) {
        final boolean res = isClosed() || isConnectTimedOut() ||
                getPingPongInterval() > timeOut;
        if (res){
            LogUtil.info(TAG, "isPingTimedOut", 0, "true", "lcs");
        }
        return res;
    }

    private boolean isConnectTimedOut() {
        // Example: timeout 10000, connect stamped at 0 and open at 3000 gives 3000, not timed out;
        // with no open yet, at 12000 the duration is 12000 and this returns true.
        final boolean res = getConnectDuration() > mConnectTimeout;
        if (res) {
            LogUtil.info(TAG, "isConnectTimedOut", 0, "true", "lcs");
        }
        return res;
    }

    private long getConnectDuration() {
        // Positive only when the open came after the last connect stamp; otherwise the connection
        // is still pending and the time since the stamp is used.
        final long duration = mOpenTime.get() - mConnectTime.get();
        return duration > 0 ? duration : SystemClock.elapsedRealtime() - mConnectTime.get();
    }

    private long getPingPongInterval() {
        // Example: ping at 1000 and pong at 1200 give 200; if the next ping is at 5000 and no pong
        // follows, at 8000 this gives 3000.
        final long interval = mLastPongTime.get() - mLastPingTime.get();
        return interval > 0 ? interval : SystemClock.elapsedRealtime() - mLastPingTime.get();
    }

    private String getWsQueryString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("ws://");
        sb.append(MetaDataUtil.getHost(mContext));
        sb.append(":");
        sb.append(MetaDataUtil.getPort(mContext));
        sb.append(PATH_WEBSOCKET);

        final RequestParams requestParams = new RequestParams();
        requestParams.put(PARAM_CUID, Util.getCuid(mContext));
        requestParams.put(PARAM_OS, "android");
        requestParams.put(PARAM_OSVER, Util.getOsVersion());
        requestParams.put(PARAM_MODEL, Util.getDeviceModel());
        requestParams.put(PARAM_BRAND, Build.BRAND);
        requestParams.put(PARAM_APPID, mAppId);
        requestParams.put(PARAM_APPVER, mAppVersion);
        requestParams.put(PARAM_CHANNEL, mChannel);
        requestParams.put(PARAM_NET, "" + NetworkUtil.getNetworkClass(mContext));
        requestParams.put(PARAM_OP, NetworkUtil.getNetworkOperator(mContext));
        requestParams.put(PARAM_SDKVER, "3.1.4.0");

        return NetworkUtil.getQueryUrl(sb.toString(), requestParams);
    }
}
