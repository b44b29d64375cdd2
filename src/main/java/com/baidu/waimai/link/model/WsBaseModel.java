/*
 * Message envelope whose fields are all strings, converted to JSON under their snake_case names.
 * The full constructor fills only the request and message fields. is_notice, notify_foreground,
 * notify_effect and intent_uri stay null there and get values only from parsing.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

@SuppressWarnings("unused")
public class WsBaseModel {
    private String req_type;
    private String req_id;
    private String ver;
    private String appid;
    private String mid;
    private String msg_type;
    private String is_notice;
    private String notify_foreground;
    private String notify_effect;
    private String intent_uri;
    private String msg_id;
    private String response;

    /**
     * Leaves every field null.
     */
    public WsBaseModel() {}

    /**
     * Parameter order differs from field order: ver comes first, and type fills msg_type.
     */
    public WsBaseModel(String ver, String reqType, String reqId,
                       String appid, String mid, String type, String msgId, String response) {
        this.req_type = reqType;
        this.req_id = reqId;
        this.ver = ver;
        this.appid = appid;
        this.mid = mid;
        this.msg_type = type;
        this.msg_id = msgId;
        this.response = response;
    }

    public String getReqType() {
        return req_type;
    }

    public String getReqId() {
        return req_id;
    }

    public String getVer() {
        return ver;
    }

    public String getAppId() {
        return appid;
    }

    public String getMid() {
        return mid;
    }

    public String getMessageType() {
        return msg_type;
    }

    public String getMessageId() {
        return msg_id;
    }

    /**
     * The flag fields are strings, not booleans, and are returned exactly as received.
     */
    public String getIsNotice() {
        return is_notice;
    }

    public String getNotifyForeground() {
        return notify_foreground;
    }

    public String getNotifyEffect() {
        return notify_effect;
    }

    public String getIntentUri() {
        return intent_uri;
    }

    public String getResponse() {
        return response;
    }


    public static WsBaseModel fromJson(String json) {
        return (WsBaseModel) new GsonConverter<WsBaseModel>().from(json, WsBaseModel.class);
    }

    @Override
    public String toString() {
        return new GsonConverter<WsBaseModel>().to(this);
    }
}
