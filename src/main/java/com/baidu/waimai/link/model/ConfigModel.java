/*
 * Connection timing settings parsed from JSON: a server timeout, an md5 string and a list of
 * entries keyed by network type and operator name. Each getter finds the matching entry and uses
 * its value only if the value reaches the MIN_ floor. Otherwise, or when no entry matches, the
 * getter returns the DEF_ constant.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

import java.util.List;

@SuppressWarnings("unused")
public class ConfigModel {

    /**
     * Floors below which a configured value is ignored in favour of the default.
     */
    public static final int MIN_SERVER_TIMEOUT = 30000;
    public static final int MIN_HEART_BEAT = 1000;
    public static final int MIN_CONN_TIMEOUT = 1000;
    public static final int MIN_PING_TIMEOUT = 1000;

    /**
     * Fallbacks used when there is no matching entry or the configured value is too small.
     */
    public static final int DEF_SERVER_TIMEOUT = 3 * 60 * 1000;
    public static final int DEF_HEART_BEAT = 30 * 1000;
    public static final int DEF_RECONNECT_INTERVAL = 10 * 1000;
    public static final int DEF_CONN_TIMEOUT = 15 * 1000;
    public static final int DEF_PING_TIMEOUT = 30 * 1000;

    private int server_timeout;
    private List<Config> config;
    private String md5;

    /**
     * One entry per network type and operator; reconn_time lists the interval for each successive
     * reconnect attempt.
     */
    public static class Config {
        private int type;
        private int heart_beat;
        private int[] reconn_time;
        private String operator;
        private int conn_timeout;
        private int ping_timeout;

        public int getHeartBeat() {
            return heart_beat;
        }

        public int getType() {
            return type;
        }

        public int getReconnectTimes() {
            return null == reconn_time ? 0 : reconn_time.length;
        }

        public int[] getReconnIntervals() {
            return reconn_time;
        }

        public String getOperator() {
            return operator;
        }

        public int getConnTimeout() {
            return conn_timeout;
        }

        public int getPingTimeout() { return ping_timeout;}
    }

    public int getServerTimeout() {
        // A configured 10000 is under the 30000 floor, so 180000 is returned.
        if (server_timeout < MIN_SERVER_TIMEOUT) {
            return DEF_SERVER_TIMEOUT;
        }
        return server_timeout;
    }

    private Config getConfig(int type, String operator) {
        if (null != this.config) {
            for (Config config : this.config) {
                // Entries with a null operator never match. The operator comparison is exact and
                // case-sensitive, and the first match wins among duplicates.
                if ((null != config) && (null != config.getOperator()) && (config.getOperator().equals(operator)) && (config.getType() == type)) {
                    return config;
                }
            }
        }
        return null;
    }

    public int getHeartBeat(int type, String operator) {
        int ret = DEF_HEART_BEAT;
        Config config = getConfig(type, operator);
        if ((null != config) && (config.getHeartBeat() >= MIN_HEART_BEAT)) {
            ret = config.getHeartBeat();
        }
        return ret;
    }

    public int getConnectTimeout(int type, String operator) {
        int ret = DEF_CONN_TIMEOUT;
        Config config = getConfig(type, operator);
        if ((null != config) && (config.getConnTimeout() >= MIN_CONN_TIMEOUT)) {
            ret = config.getConnTimeout();
        }
        return ret;
    }

    public int getPingTimeout(int type, String operator) {
        int ret = DEF_PING_TIMEOUT;
        Config config = getConfig(type, operator);
        if ((null != config) && (config.getPingTimeout() >= MIN_PING_TIMEOUT)) {
            ret = config.getPingTimeout();
        }
        return ret;
    }

    /**
     * count is taken modulo the list length, so the list repeats. With intervals [1000, 5000,
     * 10000], count 4 picks index 1 and gives 5000. A negative count or an empty list gives the
     * default. Unlike the other values, intervals have no floor.
     */
    public int getReconnectInterval(int type, String operator, int count) {
        int ret = DEF_RECONNECT_INTERVAL;
        Config config = getConfig(type, operator);
        if ((count >= 0) && (null != config) && (config.getReconnectTimes() > 0)) {
            ret = config.getReconnIntervals()[count % config.getReconnectTimes()];
        }
        return ret;
    }

    public String getMd5() {
        return md5;
    }

    public static ConfigModel fromJson(String json) {
        return (ConfigModel) new GsonConverter<ConfigModel>().from(json, ConfigModel.class);
    }

    @Override
    public String toString() {
        return new GsonConverter<ConfigModel>().to(this);
    }
}
