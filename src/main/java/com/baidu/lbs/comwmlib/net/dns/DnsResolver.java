/*
 * Caches lookup results per host in a process-wide map, returning a copy while the entry is fresh
 * and otherwise resolving again and refreshing the entry.
 */
package com.baidu.lbs.comwmlib.net.dns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves a host name to its IP addresses, keeping each answer for ttlSeconds.
 */
public final class DnsResolver {
    private static final Map<String, Entry> CACHE = new HashMap<String, Entry>();

    private DnsResolver() {
    }

    /**
     * The host's addresses as text, or an empty array when it does not resolve.
     */
    public static String[] lookup(Context context, String host, long ttlSeconds) {
        long now = System.currentTimeMillis();
        synchronized (CACHE) {
            Entry e = CACHE.get(host);
            if (e != null && e.expiresAt > now) {
                // Copies are returned so callers cannot change the cached array.
                return e.ips.clone();
            }
        }
        String[] ips;
        // Resolves outside the lock, so one slow lookup does not block other hosts; two threads
        // missing the same host both resolve, and the later put wins.
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            ips = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                ips[i] = addresses[i].getHostAddress();
            }
        } catch (UnknownHostException e) {
            // Failures are not cached, so the next call tries again.
            return new String[0];
        }
        synchronized (CACHE) {
            // ttlSeconds 60 keeps the answer for 60000 ms; 0 makes it stale at once, so every call
            // resolves.
            CACHE.put(host, new Entry(ips, now + ttlSeconds * 1000));
        }
        return ips.clone();
    }

    private static final class Entry {
        final String[] ips;
        final long expiresAt;

        Entry(String[] ips, long expiresAt) {
            this.ips = ips;
            this.expiresAt = expiresAt;
        }
    }
}
