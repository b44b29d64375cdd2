/*
 * Parses numbers from strings, returning 0 on any parse failure, and formats doubles rounded to
 * two decimal places with trailing zeros removed.
 */
package com.baidu.waimai.rider.base.ui;

/**
 * 数值相关的操作
 */
public final class NumberUtils {
    /**
     * 安全转换成 Integer (Integer.MIN_VALUE -> Integer.MAX_VALUE)
     */
    private static int parseIntSafe(String str) {
        try {
            // Any parse failure, including null input, yields 0 without logging.
            int result = Integer.parseInt(str);
            return (result >= Integer.MIN_VALUE)
                    ? ((result > Integer.MAX_VALUE) ? Integer.MAX_VALUE : result)
                    : Integer.MIN_VALUE;
        } catch (Exception e) {
        }
        return 0;
    }

    public static int toInt(String numStr) {
        return parseIntSafe(numStr);
    }

    public static float toFloat(String numStr) {
        float result = 0;
        try {
            // A failure logs the stack trace and returns 0.
            result = Float.parseFloat(numStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static double toDouble(String numStr) {
        double result = 0;
        try {
            result = Double.parseDouble(numStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** The name other packages call formatDecimal by. */
    public static String format(double num) {
        return formatDecimal(num);
    }

    public static String formatDecimal(double num) {
        // Rounds to two places: 3.14159 gives Math.round(314.159) = 314, then 3.14.
        String str = "" + Math.round(num * 100) / 100d;
        // 如果有小数点，小数点末尾为0则删除
        if (str.indexOf(".") > 0) {
            // The first regex drops a trailing zero and the second a trailing point, so 3.0
            // becomes "3." and then "3".
            return str.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return str;
    }
}
