/*
 * Sends one HTTP request through HttpURLConnection and packs the outcome into a ResultModel
 * instead of throwing; it also builds URL-encoded query strings. sendRequest first picks a proxy
 * from the active network's extra info. It then sets the timeouts and method, writes a POST body
 * if there is one, and reads either the whole success body or the first line of the error body.
 * Bodies are read through StickyEofInputStream, so reads after the end of the stream keep
 * returning -1. The finally block releases the streams and the connection on every path.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public final class HttpRequestHelper {
    /**
     * Never throws: an exception becomes result.reason, and result.errno is set only once a
     * response code has been obtained.
     */
    public static ResultModel sendRequest(final Context context, final String httpMethod, final String url,
            final String content) {
        final ResultModel result = new ResultModel();
        result.url = url;
        result.requestBody = content;
        HttpURLConnection connection = null;
        OutputStream outStream = null;
        BufferedReader reader = null;
        StringBuffer buffer;
        try {
            final ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            java.net.Proxy proxy = null;
            // WAP access points need the carrier's gateway as HTTP proxy
            if (networkInfo != null && networkInfo.getExtraInfo() != null) {
                final String tmpStr = networkInfo.getExtraInfo().toLowerCase();
                if (null != tmpStr) {
                    if (tmpStr.startsWith("cmwap") || tmpStr.startsWith("uniwap") || tmpStr.startsWith("3gwap")) {
                        proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
                    } else if (tmpStr.startsWith("ctwap")) {
                        proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));
                    } else if (tmpStr.startsWith("cmnet") || tmpStr.startsWith("uninet")
                            || tmpStr.startsWith("ctnet") || tmpStr.startsWith("3gnet")) {
                        proxy = null;
                    } else {
                        final String proxyHost = android.net.Proxy.getDefaultHost();
                        final int proxyPort = android.net.Proxy.getDefaultPort();
                        // A system proxy is used only when it matches one of the two gateway
                        // hosts. The first keeps the system port, the second always uses port 80,
                        // and any other host means a direct connection.
                        if (proxyHost != null && proxyHost.length() > 0) {
                            if ("10.0.0.172".equals(proxyHost.trim())) {
                                proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(
                                        "10.0.0.172", proxyPort));
                            } else if ("10.0.0.200".equals(proxyHost.trim())) {
                                proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(
                                        "10.0.0.200", 80));
                            } else {
                                proxy = null;
                            }
                        }
                    }
                }
            }
            if (proxy != null) {
                connection = (HttpURLConnection) new URL(url).openConnection(proxy);
            } else {
                connection = (HttpURLConnection) new URL(url).openConnection();
            }
            // The read timeout is 15 s and the connect timeout is 30 s.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);
            connection.setRequestMethod(httpMethod);
            if ("POST".equalsIgnoreCase(httpMethod)) {
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // A null or empty POST body skips the output stream entirely, so no body is sent.
                if (content != null && !content.isEmpty()) {
                    connection.setUseCaches(false);
                    // getBytes uses the platform default charset, and the fixed length must count
                    // these bytes rather than characters, or the stream rejects the write.
                    final byte[] contentByte = content.getBytes();
                    connection.setFixedLengthStreamingMode(contentByte.length);
                    // Getting the output stream already opens the connection, so the later
                    // connect() call has no further effect on this path.
                    outStream = new BufferedOutputStream(connection.getOutputStream());
                    outStream.write(contentByte);
                    outStream.flush();
                }
            } else {
                connection.setDoInput(true);
                connection.setDoOutput(false);
            }
            connection.connect();
            final int errno = connection.getResponseCode();
            buffer = new StringBuffer();
            // Only exactly 200 counts as success; any other code, including other 2xx codes, takes
            // the error branch.
            if (errno == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(new StickyEofInputStream(
                        connection.getInputStream())));
                final String lineSeparator = System.getProperty("line.separator");
                String line = "";
                // readLine drops the original line endings and each line gets the system
                // separator, so "a\r\nb" is stored as "a", separator, "b", separator, always with
                // a trailing separator.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                    buffer.append(lineSeparator);
                }
                result.response = buffer.toString();
            } else {
                final InputStream errorStream = connection.getErrorStream();
                if (errorStream != null) {
                    reader = new BufferedReader(new InputStreamReader(new StickyEofInputStream(
                            errorStream)));
                    final String lineSeparator = System.getProperty("line.separator");
                    // Only the first line of the error body is kept as the reason.
                    final String line = reader.readLine();
                    buffer.append(line).append(lineSeparator);
                    result.reason = buffer.toString();
                }
            }
            result.errno = String.valueOf(errno);
        } catch (final Exception e) {
            e.printStackTrace();
            // The exception text is stored as the reason, and response is not filled in on this
            // path.
            result.reason = e.toString();
        } finally {
            // Close failures are only printed, so later cleanup still runs and the connection is
            // still disconnected.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * Skips null pairs and pairs with empty keys, encodes keys and values as UTF-8 with a null
     * value treated as empty, and joins the pairs with '&'. For example, [("q","a b"),("k",null)]
     * gives "q=a+b&k=", and a null list gives "".
     */
    public static String buildQueryString(List<Pair<String, String>> params) {
        StringBuilder queryString = new StringBuilder();
        if (params != null) {
            for (Pair<String, String> param : params) {
                if (param != null && !TextUtils.isEmpty(param.first)) {
                    try {
                        queryString.append(URLEncoder.encode(param.first, "UTF-8"));
                        queryString.append("=");
                        queryString.append(URLEncoder.encode(param.second == null ? "" : param.second, "UTF-8"));
                        queryString.append("&");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // On an encoding failure the partial string is discarded and "" is
                        // returned.
                        return "";
                    }
                }
            }
            // Removes the single '&' left after the last kept pair.
            if (queryString.toString().endsWith("&"))
                queryString.deleteCharAt(queryString.length() - 1);
        }
        return queryString.toString();
    }

    /** Keeps returning -1 once the wrapped stream has reported its end. */
    private static final class StickyEofInputStream extends FilterInputStream {
        /**
         * Set on the first -1 and never cleared.
         */
        private boolean reachedEnd;

        public StickyEofInputStream(final InputStream in) {
            super(in);
        }

        /**
         * Only the array form of read is overridden; the single-byte read() goes straight to the
         * wrapped stream.
         */
        @Override
        public final int read(final byte[] buffer, final int offset, final int count) throws IOException {
            if (this.reachedEnd) {
                return -1;
            }
            final int loaded = super.read(buffer, offset, count);
            if (loaded != -1) {
                return loaded;
            }
            this.reachedEnd = true;
            return -1;
        }
    }

}
