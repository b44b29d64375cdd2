package com.baidu.waimai.logisticslib.util;

/**
 * Number parsing that never throws.
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    /**
     * The integer value of text, or 0 when it is not one.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
