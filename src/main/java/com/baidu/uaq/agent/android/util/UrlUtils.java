package com.baidu.uaq.agent.android.util;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Random;

public class UrlUtils {

    private static final Random random = new Random();

    public static String readStream(InputStream stream) throws IOException {
        char[] buffer = new char[8192];
        StringBuilder out = new StringBuilder();
        // Decodes with the platform default charset. The caller keeps ownership of the stream,
        // which is not closed here.
        BufferedReader in = new BufferedReader(new InputStreamReader(stream));
        for (int len; (len = in.read(buffer)) >= 0; ) {
            out.append(buffer, 0, len);
        }
        return out.toString();
    }

    /**
     * Resolve host name to ip
     *
     * @param url the url whose host is resolved
     * @return the host address, or the name of the exception that occurred
     */
    public static String resolveHostAddress(String url) {
        // Stays null for a null URL or a URL with no host, such as "file:/a".
        String ipAddress = null;
        if (url != null) {
            // resolve host name
            try {
                URL resolveUrl = new URL(url);
                String host = resolveUrl.getHost();
                if (host != null && !host.equals("")) {
                    System.currentTimeMillis();
                    // Blocking DNS lookup on the calling thread.
                    ipAddress = InetAddress.getByName(host).getHostAddress();
                    System.currentTimeMillis();
                }
            } catch (MalformedURLException e) {
                ipAddress = "MalformedURLException";
            } catch (UnknownHostException uhe) {
                ipAddress = "UnknownHostException";
            }
        }
        return ipAddress;
    }

    /**
     * strip the query String in the url
     *
     * @param url your request url
     * @return the stripped request url ,like http://www.example/index.php
     */
    public static String stripQuery(String url) {
        String ret = null;
        if (url != null) {
            URL dest;
            try {
                dest = new URL(url);
            } catch (MalformedURLException e) {
                return ret;
            }
            StringBuffer stripUrl = new StringBuffer();
            stripUrl.append(dest.getProtocol());
            stripUrl.append("://");
            stripUrl.append(dest.getHost());
            // -1 means no explicit port, so default ports are not added.
            if (dest.getPort() != -1) {
                stripUrl.append(":");
                stripUrl.append(dest.getPort());
            }
            stripUrl.append(dest.getPath());
            ret = stripUrl.toString();
        }
        return ret;
    }

    /**
     * get the value of a query parameter inside a given url
     * only get the first match
     *
     * @param url       the url with query strings
     * @param queryName the name of the query parameter to get
     * @return the value of the query parameter, or a marker string when it cannot be read
     */

    public static String getQueryParameter(String url, String queryName) {
        // This "null" marker is also what the caller gets when either exception below is
        // swallowed, and when the parameter is absent.
        String result = "null";
        if (url == null) {
            result = "nullUrl";
        } else if (queryName == null) {
            result = "nullKey";
        } else {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                result = "nullUri";
            } else {
                try {
                    // Throws UnsupportedOperationException for opaque URIs such as "mailto:a?b=1".
                    result = uri.getQueryParameter(queryName);
                    if(result==null){
                        result = "null";
                    }
                } catch (UnsupportedOperationException uoe) {

                } catch (NullPointerException npe) {

                }
            }
        }
        return result;
    }

    public static Random getRandom() {
        return random;
    }
}
