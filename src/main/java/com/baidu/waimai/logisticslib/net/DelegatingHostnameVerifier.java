package com.baidu.waimai.logisticslib.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks the certificate against the host name, then asks the owning client whether the host
 * is trusted.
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
        // The session's certificate must match the host name, and the host must be trusted.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                && client.isHostTrusted(hostname);
    }
};
