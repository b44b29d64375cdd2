/*
 * Pairs a platform in-memory store, which answers every query, with a map of what should survive a
 * restart. Each add or remove updates both and then rewrites the whole map as one JSON array in
 * SharedPreferences. The constructor reads that array back into both, dropping entries whose time
 * has passed. The overridden store methods synchronize on the store, so memory and the map change
 * together.
 */
package com.baidu.lbs.comwmlib.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * A java.net CookieStore kept in SharedPreferences, so cookies outlive the process. Matching is
 * done by the platform's in-memory store; every change is written back.
 */
public class PersistentCookieStore implements CookieStore {
    private static final String PREFS = "CookiePrefsFile";
    private static final String KEY = "cookies";

    private final SharedPreferences prefs;
    private final CookieStore memory = new CookieManager().getCookieStore();
    /**
     * Keyed by name|domain|path, so one name on two paths stays as two entries; expiry is absolute
     * millis, or -1 for session cookies.
     */
    private final Map<String, Stored> stored = new LinkedHashMap<String, Stored>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        load();
    }

    /**
     * Adds an okhttp cookie as if its domain had set it.
     */
    public void add(Cookie cookie) {
        HttpCookie c = new HttpCookie(cookie.name(), cookie.value());
        c.setVersion(0);
        c.setDomain(cookie.domain());
        c.setPath(cookie.path());
        c.setSecure(cookie.secure());
        c.setHttpOnly(cookie.httpOnly());
        if (cookie.persistent()) {
            // Remaining lifetime in whole seconds: an expiresAt 90500 ms ahead gives 90, and a
            // time already passed gives 0, which add then drops from the map. Non-persistent
            // cookies keep HttpCookie's default of -1 and are saved as session entries.
            c.setMaxAge(Math.max(0, (cookie.expiresAt() - System.currentTimeMillis()) / 1000));
        }
        add(URI.create((cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path()), c);
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        memory.add(uri, cookie);
        String key = key(uri, cookie);
        // A max-age of 0 removes the persisted copy, so the cookie does not return on the next
        // start.
        if (cookie.getMaxAge() == 0) {
            stored.remove(key);
        } else {
            // For example, max-age 3600 gives now + 3600000; session cookies (-1) are saved with
            // no end and reload on every start.
            long expiry = cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
            stored.put(key, new Stored(uri, cookie, expiry));
        }
        save();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return memory.get(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        return memory.getCookies();
    }

    @Override
    public synchronized List<URI> getURIs() {
        return memory.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = memory.remove(uri, cookie);
        stored.remove(key(uri, cookie));
        save();
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean removed = memory.removeAll();
        stored.clear();
        save();
        return removed;
    }

    private static String key(URI uri, HttpCookie cookie) {
        String domain = cookie.getDomain() != null ? cookie.getDomain() : (uri != null ? uri.getHost() : "");
        // A missing domain falls back to the URI host, or "" when there is no URI; a null path is
        // joined as the text "null".
        return cookie.getName() + "|" + domain + "|" + cookie.getPath();
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Stored s : stored.values()) {
                JSONObject o = new JSONObject();
                // A null domain or path leaves its key out of the object, and load reads it back
                // as null through optString.
                o.put("uri", s.uri == null ? "" : s.uri.toString());
                o.put("name", s.cookie.getName());
                o.put("value", s.cookie.getValue());
                o.put("domain", s.cookie.getDomain());
                o.put("path", s.cookie.getPath());
                o.put("secure", s.cookie.getSecure());
                o.put("httpOnly", s.cookie.isHttpOnly());
                o.put("version", s.cookie.getVersion());
                o.put("expiry", s.expiry);
                array.put(o);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply writes asynchronously; each change rewrites the full list.
        prefs.edit().putString(KEY, array.toString()).apply();
    }

    private void load() {
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
            long now = System.currentTimeMillis();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                long expiry = o.getLong("expiry");
                // Skips entries whose time has passed; -1 session entries always load.
                if (expiry >= 0 && expiry <= now) {
                    continue;
                }
                HttpCookie c = new HttpCookie(o.getString("name"), o.getString("value"));
                c.setVersion(o.getInt("version"));
                c.setDomain(o.optString("domain", null));
                c.setPath(o.optString("path", null));
                c.setSecure(o.getBoolean("secure"));
                c.setHttpOnly(o.getBoolean("httpOnly"));
                // Rounded down: an expiry 59999 ms ahead gives 59 seconds.
                c.setMaxAge(expiry < 0 ? -1 : (expiry - now) / 1000);
                String uri = o.getString("uri");
                URI u = uri.isEmpty() ? null : URI.create(uri);
                memory.add(u, c);
                stored.put(key(u, c), new Stored(u, c, expiry));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final class Stored {
        final URI uri;
        final HttpCookie cookie;
        final long expiry;

        Stored(URI uri, HttpCookie cookie, long expiry) {
            this.uri = uri;
            this.cookie = cookie;
            this.expiry = expiry;
        }
    }
}
