// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.StringUtils: fen (hundredths) text to yuan text.
package com.baidu.wallet.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class StringUtils {
    private StringUtils() {
    }

    public static String fen2Yuan(String fen) {
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
