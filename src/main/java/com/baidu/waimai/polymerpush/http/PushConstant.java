/*
 * Holds the string constants shared by the push layer: ack type codes, broadcast action names for
 * arrived, clicked and pass-through messages, extra keys for the wrapped message, its channel and
 * a Huawei message, and the channel codes "wm", "hw" and "mi". The receivers pass the channel
 * codes to PolymerPushMsgClient with every event, so changing a value changes what each receiver
 * reports as the source of a message.
 */
package com.baidu.waimai.polymerpush.http;

public class PushConstant {

    /**
     * ACK 类型: 消息到达
     */
    public static final String ACK_TYPE_APP_ARRIVE = "4";
    /**
     * ACK 类型: 消息打开
     */
    public static final String ACK_TYPE_APP_OPEN = "5";

    /**
     * ACTION: 通知消息到达
     */
    public static final String ACTION_RECEIVE_NOTIFICATION_MSG_ARRIVED = "com.baidu.waimai.polymerpush.action.receive.NOTIFICATION_MSG_ARRIVED";
    /**
     * ACTION: 通知消息被点击
     */
    public static final String ACTION_RECEIVE_NOTIFICATION_MSG_CLICKED = "com.baidu.waimai.polymerpush.action.receive.NOTIFICATION_MSG_CLICKED";
    /**
     * ACTION: 透传消息到达
     */
    public static final String ACTION_RECEIVE_PASS_THROUGH_MSG = "com.baidu.waimai.polymerpush.action.receive.PASS_THROUGH_MSG";


    /*******
     * KEY
     *********/

    /**
     * KEY: wrapper 后的消息
     */
    public static final String KEY_RECEIVE_MSG = "key_receive_msg";

    /**
     * KEY: 推送通道
     */
    public static final String KEY_RECEIVE_PUSH_SERVICE = "key_receive_push_service";

    /**
     * KEY: 华为消息
     */
    public static final String KEY_HW_MSG = "key_hw_msg";


    /*******
     * 推送渠道
     *********/

    /**
     * 外卖自有通道
     */
    public static final String PUSH_SERVICE_WAIMAI = "wm";
    /**
     * huawei
     */
    public static final String PUSH_SERVICE_HUAWEI = "hw";
    /**
     * xiaomi
     */
    public static final String PUSH_SERVICE_XIAOMI = "mi";

}
