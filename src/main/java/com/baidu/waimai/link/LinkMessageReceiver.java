/*
 * A base broadcast receiver that turns link service broadcasts into calls on the abstract
 * callbacks a subclass implements. onReceive chooses by action. ACTION_RECEIVE carries
 * bind-device, bind-user and set-tags results, told apart by EXTRA_TYPE. The pass-through and
 * notification actions carry a message id, a description and a body, and ACTION_GETDEVICEBIND
 * carries a boolean bind state. For delivered or clicked messages, the subclass callback runs
 * first and then LinkManager.ack sends an acknowledgement. Unknown actions are ignored.
 */
package com.baidu.waimai.link;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.waimai.link.util.LogUtil;
import com.baidu.waimai.link.util.Util;

import java.util.List;

/**
 * 消息接收器
 *
 */
public abstract class LinkMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "LinkMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action returns here without any log line.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        } else if (Constants.ACTION_RECEIVE.equals(intent.getAction())) {
            // -1 matches no TYPE_* code, so a missing type dispatches nothing but is still logged
            // with an empty msg.
            int type = intent.getIntExtra(Constants.EXTRA_TYPE, -1);
            String msg = "";
            if (type == Constants.TYPE_BIND_DEVICE) {
                msg = intent.getStringExtra(Constants.EXTRA_CHANNEL_ID);
                onDeviceBind(context, msg);
            } else if (Constants.TYPE_BIND_USER == type) {
                msg = intent.getStringExtra(Constants.EXTRA_USER_ID);
                onUserBind(context, msg);
            } else if (Constants.TYPE_SET_TAGS == type) {
                // msg only feeds the log line below; the callback gets the list read again from
                // the intent.
                msg = intent.getStringArrayListExtra(Constants.EXTRA_TAGS).toString();
                onTagsSet(context, intent.getStringArrayListExtra(Constants.EXTRA_TAGS));
            }
            // The log is written after dispatch, so it appears only if the callback returns
            // normally.
            LogUtil.info(TAG, "onReceive", 0, "act: ACTION_RECEIVE extra_type: " + type + ", msg: " + msg, "lcs");
        } else if (Constants.ACTION_PASSTHROUGH_MESSAGE.equals(intent.getAction())) {
            // getExtras() is null when the intent has no extras; that case is logged instead of
            // dispatched.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String mid = bundle.getString(Constants.EXTRA_MSG_ID);
                String mdes = bundle.getString(Constants.EXTRA_MSG_DES);
                String msg = bundle.getString(Constants.EXTRA_MSG);
                LogUtil.info(TAG, "onReceive", 0, "act: ACTION_PASSTHROUGH_MESSAGE mid: " + mid + ", msg: " + msg, "lcs");
                // Pass-through messages are dispatched and acked only when both id and body are
                // non-empty; otherwise only the log line above is written.
                if (!Util.isEmpty(mid) && !Util.isEmpty(msg)) {
                    onPassThroughMessage(context, mid, msg);
                    //消息到达应答
                    LinkManager.ack(context, mdes, msg, 4);
                }

            } else {
                LogUtil.info(TAG, "onReceive", 1, "act: ACTION_PASSTHROUGH_MESSAGE extras is null", "lcs");
            }
        } else if (Constants.ACTION_NOTIFICATION_ARRIVE.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String mid = bundle.getString(Constants.EXTRA_MSG_ID);
                String mdes = bundle.getString(Constants.EXTRA_MSG_DES);
                String msg = bundle.getString(Constants.EXTRA_MSG);
                // Unlike pass-through, notification arrival is dispatched even with a null id or
                // body, leaving any checks to the subclass. ack then sends nothing if mdes has no
                // message id.
                onNotificationArrive(context, mid, msg);
                LogUtil.info(TAG, "onReceive", 0, "act: ACTION_NOTIFICATION_ARRIVE mid: " + mid + ", msg: " + msg, "lcs");
                //消息到达应答
                LinkManager.ack(context, mdes, msg, 4);
            } else {
                LogUtil.info(TAG, "onReceive", 1, "act: ACTION_NOTIFICATION_ARRIVE extras is null", "lcs");
            }
        } else if (Constants.ACTION_NOTIFICATION_CLICK.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String mid = bundle.getString(Constants.EXTRA_MSG_ID);
                String mdes = bundle.getString(Constants.EXTRA_MSG_DES);
                String msg = bundle.getString(Constants.EXTRA_MSG);
                // Clicks ack with type 5 instead of 4, and only after the callback has run.
                onNotificationClick(context, mid, msg);
                LogUtil.info(TAG, "onReceive", 0, "act: ACTION_NOTIFICATION_CLICK mid: " + mid + ", msg: " + msg, "lcs");
                //消息已读应答
                LinkManager.ack(context, mdes, msg, 5);
            } else {
                LogUtil.info(TAG, "onReceive", 1, "act: ACTION_NOTIFICATION_CLICK extras is null", "lcs");
            }
        } else if(Constants.ACTION_GETDEVICEBIND.equals(intent.getAction())){
            if(intent.getExtras()!=null){
                // A missing DEVICESBINDSTATE key reads as false, so an absent value reports the
                // device as unbound.
                onDeviceBindState(context,intent.getExtras().getBoolean(Constants.DEVICESBINDSTATE));
            }
        }
    }

    /**
     * onReceive 绑定设备，返回 channel id
     *
     * @param context
     * @param cid
     */
    public abstract void onDeviceBind(Context context, String cid);

    /**
     * onReceive 设置绑定用户，异步接口返回设置结果
     *
     * @param context
     * @param userId
     */
    public abstract void onUserBind(Context context, String userId);

    /**
     * onReceive 设置标签，异步接口返回设置结果
     *
     * @param context
     * @param tags
     */
    public abstract void onTagsSet(Context context, List<String> tags);

    /**
     * onReceive 透传消息
     *
     * @param context
     * @param messageId
     * @param message
     */
    public abstract void onPassThroughMessage(Context context, String messageId, String message);

    /**
     * onReceive 通知栏消息到达
     *
     * @param context
     * @param messageId
     * @param message
     */
    public abstract void onNotificationArrive(Context context, String messageId, String message);

    /**
     * onReceive 通知栏消息点击事件
     *
     * @param context
     * @param messageId
     * @param message
     */
    public abstract void onNotificationClick(Context context, String messageId, String message);

    /**
     * 是否绑定设备
     */
    public abstract void onDeviceBindState(Context context, boolean devicesbindstate);
}
