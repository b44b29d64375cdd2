/*
 * Keeps process-wide string settings in one static HashMap that the static put, get and
 * containsKey read and write directly, so getInstance returns an object that holds no state of its
 * own. A second put on the same key replaces the value, and get returns null for an absent key.
 */
package com.baidu.waimai.rider.base.helper;

import java.util.HashMap;
import java.util.Map;

public final class ConfigMap {

    private static final Map<String, String> values = new HashMap<String, String>();

    private static final ConfigMap instance = new ConfigMap();

    private ConfigMap() {
    };

    public static ConfigMap getInstance() {
        return instance;
    }

    public static void put(String key, String value) {
        values.put(key, value);
    }
    
    public static String get(String key) {
        return values.get(key);
    }

    public static boolean containsKey(String key) {
        return values.containsKey(key);
    }

}
