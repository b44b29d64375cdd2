package com.baidu.waimai.logisticslib.net;

import android.content.Context;

import com.baidu.lbs.comwmlib.net.NetClient;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.cookie.CookieJarImpl;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieManager;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieStore;

import java.net.CookiePolicy;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.OkHttpClient;

/**
 * Base for HTTP clients that share one cookie store and check host names against the certificate
 * and the subclass's list.
 */
public abstract class BaseClient {
    private PersistentCookieStore cookieStore = null;
    private NetClient httpClient = null;
    private CookieJarImpl cookieManager = null;

    /**
     * Field initializers run before the constructor body, so this verifier exists when the builder
     * below uses it.
     */
    HostnameVerifier hostnameVerifier = new DelegatingHostnameVerifier(this);
    private Context context;

    /**
     * Calls the abstract getContext() before the subclass constructor body has run, so
     * getContext() must not rely on subclass fields.
     */
    protected BaseClient() {
        context = getContext();

        cookieStore = new PersistentCookieStore(context);
        // The same store backs both the cookie jar and addCookie(), so cookies added by hand are
        // sent with later requests.
        cookieManager = new CookieJarImpl(new PersistentCookieManager(cookieStore, CookiePolicy.ACCEPT_ALL));

        // Certificates are checked against the platform trust store; host names against the
        // certificate and by the subclass.
        this.httpClient = new NetClient(
                context,
                new OkHttpClient.Builder()
                        .cookieJar(cookieManager)
                        .hostnameVerifier(hostnameVerifier),
                false
        );
    }

    protected abstract Context getContext();

    /**
     * Whether a TLS host name is trusted; it is asked after the platform host name check passes.
     */
    protected abstract boolean isHostTrusted(String host);

    /**
     * Cancels the client's calls. Errors are printed, not thrown; the client reference is kept, so
     * close() may run again.
     */
    public final void close() {
        try {
            if (httpClient != null) {
                httpClient.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final void sendRequest(final String url, final RequestParams params, final Callback responseHandler,
                                     final String requestTag, boolean cancelLast) {
        this.httpClient.post(url, null, params, responseHandler, requestTag, cancelLast);
    }

    /**
     * Writes into the store behind the cookie jar, so the cookie joins later requests.
     */
    protected final void addCookie(Cookie cookie) {
        cookieStore.add(cookie);
    }

    public final CookieJarImpl getCookieManager() {
        return cookieManager;
    }

}
