/*
 * Builds URL-encoded form strings and runs blocking HttpURLConnection requests whose timeouts come
 * from the PassManager configuration. request sends the headers, writes the body for POST only,
 * then reads the whole response as UTF-8 text. It takes the error stream for statuses of 400 and
 * above, so an error body is returned like a normal reply. Every failure becomes "", so callers
 * cannot tell a failed request from an empty reply.
 */
package com.baidu.waimai.pass.util;

import android.util.Pair;

import com.baidu.waimai.pass.PassManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public final class HttpUtil {

    /** name=value pairs joined with '&', both URL-encoded; a null value is sent empty. */
    public static String buildQuery(List<Pair<String, String>> params) {
        StringBuilder sb = new StringBuilder();
        // The try wraps the whole loop, so an exception (for example from a null key) stops it and
        // the pairs appended so far are returned. For [("a","1"),("b",null)] the result is
        // "a=1&b=".
        try {
            for (Pair<String, String> p : params) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p.first, "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.second == null ? "" : p.second, "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Sends the request with the given headers (a POST carries body as a form) and returns the
     * response text, or "" when the request fails.
     */
    public static String request(String method, String url, String body, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            // The timeouts are read from PassManager on each call, so a configuration change
            // applies to the next request.
            conn.setConnectTimeout(PassManager.getInstance().getConfiguration().getConnectTimeout());
            conn.setReadTimeout(PassManager.getInstance().getConfiguration().getReadTimeout());
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            // For any other method the body is ignored. Content-Type is set after the caller's
            // headers, so it replaces any Content-Type passed in.
            if ("POST".equals(method) && body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // getResponseCode sends the request and waits for the status. The error stream can be
            // null when there is no body, hence the check below.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            // Decoding once after all reads keeps multibyte characters intact when they are split
            // across two 4096-byte chunks.
            return buf.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // This runs on every exit, including both early "" returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
