// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.StringUtils: fen (hundredths) text to yuan text.
package com.baidu.wallet.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class StringUtils {
    private StringUtils() {
    }

    /** 0 when the text is no whole number. */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static String fen2Yuan(String fen) {
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
