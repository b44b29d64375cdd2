package com.baidu.waimai.logisticslib.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Passes every host name check to the owning client.
 */
final class DelegatingHostnameVerifier implements HostnameVerifier {
    final BaseClient client;

    DelegatingHostnameVerifier(BaseClient client){
        this.client = client;
    }

    @Override
    public final boolean verify(
            String hostname, SSLSession session
    ) {
        // Only the host name is judged; the session is ignored.
        return client.isHostTrusted(hostname);
    }
};
