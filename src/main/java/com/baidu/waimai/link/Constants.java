/*
 * Holds the intent action names, extra keys and type codes shared by LinkManager, GuardService and
 * LinkMessageReceiver. LinkManager puts the ACTION_* values and EXTRA_* keys on intents it sends
 * to HostService. The receiver matches incoming broadcast actions and reads extras against the
 * same strings. Both sides must therefore use these constants, not copies of the text, or actions
 * and keys will no longer match.
 */
package com.baidu.waimai.link;

public final class Constants {
    /**
     * push消息到达
     */
    public final static String ACTION_NOTIFICATION_ARRIVE = "com.baidu.waimai.link.action.NOTIFICATION_ARRIVE";
    /**
     * push消息点击
     */
    public final static String ACTION_NOTIFICATION_CLICK = "com.baidu.waimai.link.action.NOTIFICATION_CLICK";
    /**
     * 透传消息
     */
    public final static String ACTION_PASSTHROUGH_MESSAGE = "com.baidu.waimai.link.action.PASSTHROUGH_MESSAGE";
    /**
     * 绑定设备
     */
    public final static String ACTION_BIND_DEVICE = "com.baidu.waimai.link.action.BIND_DEVICE";
    /**
     * 绑定用户
     */
    public final static String ACTION_BIND_USER = "com.baidu.waimai.link.action.BIND_USER";
    /**
     * 设置标签
     */
    public final static String ACTION_SET_TAGS = "com.baidu.waimai.link.action.SET_TAGS";
    /**
     * 主机接收
     */
    public final static String ACTION_RECEIVE = "com.baidu.waimai.link.action.RECEIVE";
    /**
     * 是否绑定设备
     */
    public final static String ACTION_GETDEVICEBIND = "com.baiud.waimai.link.action.GETDEVICEBINDSTATE";

    /**
     * LinkManager.ack sends this action with the message id under EXTRA_MSG_ID and the built
     * acknowledgement under EXTRA_ACK.
     */
    public final static String ACTION_APP_ACK = "com.baidu.waimai.link.action.APP_ACK";

    /**
     * uploadFile sends this action to HostService with no extras.
     */
    public final static String ACTION_APPLOG_UPLOAD = "com.baiud.waimai.link.action.UPLOADLOG";

    /**
     * The TYPE_* codes travel in EXTRA_TYPE on ACTION_RECEIVE broadcasts. LinkMessageReceiver
     * reads a missing type as -1, which matches none of them.
     */
    public final static int TYPE_BIND_DEVICE = 0;
    /*
     * 绑定用户
     */
    public final static int TYPE_BIND_USER = 1;
    /*
     * 设置标签
     */
    public final static int TYPE_SET_TAGS = 2;

    /*
     * 类型
     */
    public final static String EXTRA_TYPE = "type";
    /*
     * appid
     */
    public final static String EXTRA_APP_ID = "aid";
    /*
     * appversion
     */
    public final static String EXTRA_APP_VERSION = "aver";
    /*
     * app channel
     */
    public final static String EXTRA_APP_CHANNEL = "achannel";
    /*
     * channel id
     */
    public final static String EXTRA_CHANNEL_ID = "cid";
    /**
     * user id
     */
    public final static String EXTRA_USER_ID = "uid";
    /**
     * tags
     */
    public final static String EXTRA_TAGS = "tags";
    /**
     * message id
     */
    public final static String EXTRA_MSG_ID = "mid";
    /**
     * message desc
     */
    public final static String EXTRA_MSG_DES = "mdes";
    /**
     * message
     */
    public final static String EXTRA_MSG = "msg";
    /**
     * ack message
     */
    public final static String EXTRA_ACK = "ack";
    /**
     * 应用是否调用 LinkManager.start
     */
    public final static String EXTRA_APP_CALL = "appcall";
    /**
     * 通知
     */
    public final static String EXTRA_NOTIFICATION = "notification";

    /**
     * 返回码相应的设备绑定状态
     */
    public final static String DEVICESBINDSTATE = "devicebindstate";
    /**
     * 返回码相应的通知是否可见
     */
    public final static String NOTIFYISSHOW = "notifyshow";

    /**
     * The yes/no flags are the strings "1" and "0", so compare them with equals(), not as numbers
     * or with ==.
     */
    public final static String IS_NOTICE_Y = "1";

    public final static String IS_NOTICE_N = "0";

    public final static String NOTIFY_FOREGROUND_Y = "1";

    public final static String NOTIFY_FOREGROUND_N = "0";

    /**
     * The effect codes are strings too, "1" and "2".
     */
    public final static String NOTIFY_EFFECT_LAUNCHER = "1";
    public final static String NOTIFY_EFFECT_SD = "2";

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private Constants() {
    }
}
