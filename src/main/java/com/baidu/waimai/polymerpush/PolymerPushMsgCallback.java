package com.baidu.waimai.polymerpush;

import android.content.Context;

import java.util.List;

/**
 * 推送消息事件监听器
 */

public interface PolymerPushMsgCallback {

    /**
     * 设备注册成功
     *
     * @param context   Activity/Application Context
     * @param registrationId
     */
    public void onDeviceBind(Context context, String registrationId);

    /**
     * Like UserId or other id
     *
     * @param context   Activity/Application Context
     * @param userId alias
     */
    public void onUserBind(Context context, String userId);

    /**
     * tags, 标签，维护消息组
     *
     * @param context Activity/Application Context
     * @param tags
     */
    public void onTagsSet(Context context, List<String> tags);


}
