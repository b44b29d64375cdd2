/*
 * Base receiver for the broadcasts that PolymerPushMsgClient sends. onReceive reads the message
 * and the recall id from the extras, picks the abstract handler that matches the action, and
 * leaves subclasses to supply the three handlers.
 */
package com.baidu.waimai.polymerpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PolymerPushMsgReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Either extra may be null when the sender left it out; handlers receive whatever was
        // sent.
        String message = intent.getStringExtra(KEY_RECEIVE_MSG);
        String recallId = intent.getStringExtra(KEY_RECEIVE_PUSH_SERVICE);

        String action = intent.getAction();
        // Any action other than these three is ignored.
        if (ACTION_RECEIVE_PASS_THROUGH_MSG.equals(action)) {
            // 处理透传消息
            onPassThroughMessage(context, message, recallId);
        } else if (ACTION_RECEIVE_NOTIFICATION_MSG_ARRIVED.equals(action)) {
            // 处理通知消息
            onNotificationMessageArrived(context, message, recallId);
        } else if (ACTION_RECEIVE_NOTIFICATION_MSG_CLICKED.equals(action)) {
            // 处理点击事件
            onNotificationMessageClicked(context, message, recallId);
        }
    }

    /**
     * 收到透传消息的回调
     *
     * @param context
     * @param message
     * @param recallId
     */
    public abstract void onPassThroughMessage(Context context, String message, String recallId);

    /**
     * 收到通知消息的回调
     *
     * @param context
     * @param message
     * @param recallId
     */
    public abstract void onNotificationMessageArrived(Context context, String message, String recallId);

    /**
     * 点击通知消息的回调
     *
     * @param context
     * @param message
     * @param recallId
     */
    public abstract void onNotificationMessageClicked(Context context, String message, String recallId);

    /**
     * Extra keys are public so that apps can read them directly; the action strings are
     * package-private, so only code in this package builds these intents from them.
     */
    public static final String KEY_RECEIVE_MSG = "key_receive_msg";
    public static final String KEY_RECEIVE_PUSH_SERVICE = "key_receive_push_service";

    static final String ACTION_RECEIVE_PASS_THROUGH_MSG = "com.baidu.waimai.polymerpush.action.receive.PASS_THROUGH_MSG";
    static final String ACTION_RECEIVE_NOTIFICATION_MSG_ARRIVED = "com.baidu.waimai.polymerpush.action.receive.NOTIFICATION_MSG_ARRIVED";
    static final String ACTION_RECEIVE_NOTIFICATION_MSG_CLICKED = "com.baidu.waimai.polymerpush.action.receive.NOTIFICATION_MSG_CLICKED";

}
