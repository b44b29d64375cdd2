/*
 * Keeps the connection configuration as a JSON string in a private SharedPreferences file and
 * answers timing queries from it. setConfigModel stores the model in memory and writes its
 * toString form. The getters load it lazily and look up the value for the current mobile network
 * class and operator from NetworkUtil. When no model loads, each getter falls back to the matching
 * ConfigModel default.
 */
package com.baidu.waimai.link.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.waimai.link.model.ConfigModel;
import com.baidu.waimai.link.net.NetworkUtil;

@SuppressWarnings("unused")
public class ConfigCache {
    private static final String TAG = "ConfigCache";
    private static final String NAME_CONFIG_INFO = "lk_config_info";
    private static final String KEY_CONFIG = "config";

    private Context mContext;
    private SharedPreferences mPrefs;
    /**
     * In-memory copy shared by all getters. Once non-null it is never re-read, so later writes
     * made through another instance are not seen here.
     */
    private ConfigModel mConfig;


    public ConfigCache(Context context) {
        mContext = context;
        mPrefs = mContext.getSharedPreferences(NAME_CONFIG_INFO, Context.MODE_PRIVATE);
    }

    public void setConfigModel(ConfigModel config) {
        mConfig = config;
        SharedPreferences.Editor editor = mPrefs.edit();
        // A null model is stored as an empty string; the key is not removed.
        editor.putString(KEY_CONFIG, null == mConfig ? "" : mConfig.toString());
        editor.apply();
    }

    private ConfigModel getConfigModel() {
        if (null == mConfig) {
            mConfig = ConfigModel.fromJson(mPrefs.getString(KEY_CONFIG, null));
        }
        return mConfig;
    }

    public int getHeartBeat() {
        ConfigModel config = getConfigModel();
        return null != config ? config.getHeartBeat(getNetworkClass(), getNetworkOperator()) : ConfigModel.DEF_HEART_BEAT;
    }

    /**
     * count is the attempt number; ConfigModel uses it to cycle through its interval list.
     */
    public int getReconnectInterval(int count) {
        ConfigModel config = getConfigModel();
        return null != config ? config.getReconnectInterval(getNetworkClass(), getNetworkOperator(), count) : ConfigModel.DEF_RECONNECT_INTERVAL;
    }

    public int getServerTimeout() {
        ConfigModel config = getConfigModel();
        return null != config ? config.getServerTimeout() : ConfigModel.DEF_SERVER_TIMEOUT;
    }

    public int getConnnectTimeout() {
        ConfigModel config = getConfigModel();
        return null != config ? config.getConnectTimeout(getNetworkClass(), getNetworkOperator()) : ConfigModel.DEF_CONN_TIMEOUT;
    }

    public int getPingTimeout() {
        ConfigModel config = getConfigModel();
        return null != config ? config.getPingTimeout(getNetworkClass(), getNetworkOperator()) : ConfigModel.DEF_PING_TIMEOUT;
    }

    private int getNetworkClass() {
        return NetworkUtil.getMobileNetworkClass(mContext);
    }

    private String getNetworkOperator() {
        return NetworkUtil.getNetworkOperator(mContext);
    }

    public String getMd5() {
        ConfigModel config = getConfigModel();
        return ((null != config) && (null != config.getMd5())) ? config.getMd5() : "";
    }
}
