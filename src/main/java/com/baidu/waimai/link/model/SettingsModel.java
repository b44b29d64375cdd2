/*
 * Settings reply that bundles the bound-app record (channel_apps) and the connection configuration
 * (conn_conf) in one JSON object. Each getter returns its part as parsed, possibly null.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

@SuppressWarnings("unused")
public class SettingsModel {
    private RecordModel channel_apps;
    private ConfigModel conn_conf;

    public ConfigModel getConfigModel() {
        return conn_conf;
    }

    public RecordModel getRecordModel() {
        return channel_apps;
    }

    public static SettingsModel fromJson(String json) {
        return (SettingsModel) new GsonConverter<SettingsModel>().from(json, SettingsModel.class);
    }

    @Override
    public String toString() {
        return new GsonConverter<SettingsModel>().to(this);
    }
}
