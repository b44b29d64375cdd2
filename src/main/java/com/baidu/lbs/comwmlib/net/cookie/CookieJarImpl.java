/*
 * Bridges okhttp's cookie hooks to a java.net CookieHandler. saveFromResponse turns okhttp cookies
 * back into Set-Cookie strings for the handler to parse and store. loadForRequest parses the
 * handler's Cookie header text into name/value cookies for the request host.
 */
package com.baidu.lbs.comwmlib.net.cookie;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * An okhttp CookieJar over a java.net CookieHandler: cookies a response sets go to the handler,
 * and the handler's Cookie headers for a URL come back as okhttp cookies.
 */
public class CookieJarImpl implements CookieJar {
    private final CookieHandler cookieHandler;

    public CookieJarImpl(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> headers = new ArrayList<String>();
        // Cookie.toString gives the Set-Cookie form with domain, path and expiry, so the handler
        // can apply them.
        for (Cookie cookie : cookies) {
            headers.add(cookie.toString());
        }
        try {
            cookieHandler.put(url.uri(), Collections.singletonMap("Set-Cookie", headers));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Map<String, List<String>> headers;
        try {
            // No request headers are passed, so the handler's answer depends only on the URI.
            headers = cookieHandler.get(url.uri(), Collections.<String, List<String>>emptyMap());
        } catch (IOException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
        List<Cookie> cookies = new ArrayList<Cookie>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (!"Cookie".equalsIgnoreCase(entry.getKey())) {
                continue;
            }
            for (String header : entry.getValue()) {
                // Each pair is split at its first '=': "a=1; t=x=y" gives a=1 and t=x=y, and a
                // pair with no '=' gets an empty value.
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    String name = (eq < 0 ? pair : pair.substring(0, eq)).trim();
                    String value = eq < 0 ? "" : pair.substring(eq + 1).trim();
                    // Skips blank names and $-prefixed attribute entries such as $Path.
                    if (name.isEmpty() || name.startsWith("$")) {
                        continue;
                    }
                    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    // Only the name, the value and the request host are kept; path, expiry and
                    // flags are not carried over.
                    cookies.add(new Cookie.Builder().name(name).value(value).domain(url.host()).build());
                }
            }
        }
        return cookies;
    }
}
