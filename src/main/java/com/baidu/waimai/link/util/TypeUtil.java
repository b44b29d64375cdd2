package com.baidu.waimai.link.util;

/**
 * Null-safe values.
 */
public final class TypeUtil {

    private TypeUtil() {
    }

    /**
     * "" for null, the string itself otherwise.
     */
    public static String avoidNull(String value) {
        return value == null ? "" : value;
    }
}
