/*
 * Carries one channel id, read from a channel_id field.
 */
package com.baidu.waimai.link.model;

@SuppressWarnings("unused")
public class ChannelModel {
    /** 通道号 */
    private String channel_id;

    public String getChannelId() {
        return channel_id;
    }
}
