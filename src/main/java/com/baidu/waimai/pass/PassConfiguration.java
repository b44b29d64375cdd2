/*
 * Holds the settings of the pass SDK. They are built through the nested Builder and handed to
 * PassManager.init. Builder defaults fill every field the caller does not set, build() rejects an
 * empty platform, and the constructor copies each builder field once. After that, platform is the
 * only value that can change, through setPlatform, and PassService reads these getters each time
 * it builds a request.
 */
package com.baidu.waimai.pass;

import android.content.Context;
import android.text.TextUtils;

public final class PassConfiguration {

    private String scheme;
    private String host;
    private String channel;
    private String platform;
    private String cuid;
    private int port;
    private boolean debug;
    private boolean logEnabled;
    private int connectTimeout;
    private int readTimeout;
    private int retryCount;
    private Context context;

    /**
     * Public, but a Builder is the only source of values. Fields are copied, so a later call to a
     * Builder setter does not change this instance.
     */
    public PassConfiguration(Builder builder) {
        context = builder.context;
        scheme = builder.scheme;
        host = builder.host;
        port = builder.port;
        channel = builder.channel;
        platform = builder.platform;
        debug = builder.debug;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        retryCount = builder.retryCount;
        cuid = builder.cuid;
        logEnabled = builder.logEnabled;
    }

    public final Context getContext() {
        return context;
    }

    public final String getScheme() {
        return scheme;
    }

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }

    public final String getChannel() {
        return channel;
    }

    public final String getPlatform() {
        return platform;
    }

    /**
     * The platform the WMSTOKEN of a login is stored under (PassManager.getSToken(platform)).
     */
    public final String getWmStokenDomain() {
        return platform;
    }

    /**
     * Called by PassManager.updatePlatformAndSToken on the shared configuration, so every request
     * PassService builds afterwards sends the new platform.
     */
    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final String getCuid() {
        return cuid;
    }

    public final boolean isDebug() {
        return debug;
    }

    public final int getConnectTimeout() {
        return connectTimeout;
    }

    public final int getReadTimeout() {
        return readTimeout;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * Builder fields are private, and there are no setters for channel, timeouts or retry count,
     * so every configuration keeps those defaults.
     */
    public static final class Builder {

        private Context context;

        /**
         * Defaults used when no setter is called: https on port 443, the preset host and channel
         * "android".
         */
        private String scheme = "https";
        private String host = "auth.example";
        private String channel = "android";
        private String platform;
        private String cuid;

        private boolean debug = false;
        private boolean logEnabled = true;

        /**
         * Port stays 443 even if setScheme changes the scheme, unless setPort sets it.
         */
        private int port = 443;
        /**
         * Stored as 15 * 1000 = 15000 and 30 * 1000 = 30000; the unit is up to whatever reads
         * getConnectTimeout and getReadTimeout.
         */
        private int connectTimeout = 15 * 1000;
        private int readTimeout = 30 * 1000;
        private int retryCount = 3;

        /**
         * The context is the only required argument. PassManager later uses it for the
         * main-process check, for SessionCache lookups and to create PassService.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public final Builder setCuid(String cuid) {
            this.cuid = cuid;
            return this;
        }

        /**
         * 设置协议头
         */
        public final Builder setScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        /**
         * 设置 URL 接口域名
         */
        public final Builder setHost(String host) {
            this.host = host;
            return this;
        }

        /**
         * 设置 URL 接口端口
         */
        public final Builder setPort(int port) {
            this.port = port;
            return this;
        }

        /**
         * 设置对应的平台
         */
        public final Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * 禁止日志调试
         */
        public final Builder disableDebug() {
            debug = false;
            return this;
        }

        /**
         * 开启日志
         */
        public final Builder enableLog() {
            logEnabled = true;
            return this;
        }

        /**
         * TextUtils.isEmpty treats both null and "" as missing, so a builder on which setPlatform
         * was never called always throws here.
         */
        public final PassConfiguration build() {
            if (TextUtils.isEmpty(platform)) {
                throw new IllegalArgumentException("platform can not be null, please initialize them.");
            }

            return new PassConfiguration(this);
        }
    }

}
