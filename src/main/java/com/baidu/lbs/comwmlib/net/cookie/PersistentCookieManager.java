/*
 * Plugs the persistent store into the platform cookie manager; the given policy decides which
 * incoming cookies are accepted.
 */
package com.baidu.lbs.comwmlib.net.cookie;

import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * A java.net CookieManager over a PersistentCookieStore.
 */
public class PersistentCookieManager extends CookieManager {
    public PersistentCookieManager(PersistentCookieStore store, CookiePolicy policy) {
        super(store, policy);
    }
}
