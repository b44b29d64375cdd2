/*
 * X509 trust manager that passes each client and server chain check to the platform's default
 * trust manager, looked up afresh on every check, so a chain passes only when the platform accepts
 * it.
 */
package com.baidu.waimai.instadelivery.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SystemTrustManager implements X509TrustManager {

    final ApiClient client;

    SystemTrustManager(ApiClient client) {
        this.client = client;
    }

    @Override
    public final void checkClientTrusted(final X509Certificate[] chain, final String authType)
            throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(final X509Certificate[] chain, final String authType)
            throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns an empty issuer list instead of the platform's accepted issuers.
        return new X509Certificate[0];
    }

    // Looks up the platform's default X509 trust manager to validate chains against
    private static X509TrustManager platformTrustManager() throws CertificateException {
        // init with a null KeyStore loads the platform's default trust anchors. A lookup or init
        // failure is rethrown as CertificateException, as is a factory with no X509 manager, so
        // the check fails instead of passing.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }
}
