/*
 * Builds the acknowledgement text sent back for each incoming socket message and pulls nested
 * fields out of message JSON. createAck copies the incoming message's identifiers into a version
 * 1.0 message of request type 4, whose body is a JSON object holding status, channel and, for app
 * messages, the push's ext value.
 */
package com.baidu.waimai.link.websocket;

import com.baidu.waimai.link.model.WsBaseModel;
import com.baidu.waimai.link.util.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class WsProtocolManager {
    private static final String VERSION = "1.0";
    public static final String REQ_TYPE_REQUEST = "1";
    public static final String REQ_TYPE_RESPONSE = "2";
    public static final String REQ_TYPE_PUSH = "3";
    public static final String REQ_TYPE_ACKNOWLEDGE = "4";
    public static final String MSG_TYPE_CONF = "1";
    public static final String MSG_TYPE_APP = "2";
    public static final int ACK_TYPE_APP_ARRIVE = 4;
    public static final int ACK_TYPE_APP_OPEN = 5;
    public static final int ACK_TYPE_ARRIVE = 6;
    public static final String Req_ID = "3";
    private static final String KEY_STATUS = "status";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_REQ_ARGS = "req_args";
    private static final String KEY_APNS = "apns";
    private static final String KEY_EXT = "ext";

    public static String createAck(final WsBaseModel model,
                                   final String reqArgs, final int ackType, final String channel) {
        // A null model, as produced by an unparseable message, yields an empty string instead of
        // an ack.
        if (model == null) {
            return "";
        }

        final JSONObject ackJSONObject = new JSONObject();
        // Only message type 2 carries ext, read from req_args.apns.ext; each put has its own
        // catch, so a failure drops just that key and the rest of the body is still built.
        if (MSG_TYPE_APP.equals(model.getMessageType())){
            try {
                ackJSONObject.put(KEY_EXT, getExt(reqArgs));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            ackJSONObject.put(KEY_STATUS, ackType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (channel != null) {
            try {
                ackJSONObject.put(KEY_CHANNEL, channel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Request id, app id, mid, message type and message id are echoed from the incoming model;
        // only version, request type and body are new.
        final WsBaseModel ackModel = new WsBaseModel(VERSION, REQ_TYPE_ACKNOWLEDGE, model.getReqId(), model.getAppId(),
                model.getMid(), model.getMessageType(), model.getMessageId(), ackJSONObject.toString());
        return ackModel.toString();
    }

    public static String getReqArgs(final String message) {
        return JSONUtil.extractValue(message, KEY_REQ_ARGS);
    }

    public static String getExt(final String reqArgs) {
        // Two-step lookup: apns inside req_args, then ext inside apns.
        return JSONUtil.extractValue(JSONUtil.extractValue(reqArgs, KEY_APNS), KEY_EXT);
    }
}
