/*
 * Converts a byte array to lowercase hex, two characters per byte.
 */
package com.baidu.waimai.rider.base.ui;

/**
 * String与byte的转换
 */
public final class HexUtils {
    /**
     * 二进制数组转换为16进制字符串
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            // null gives "", and so does an empty array.
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff"; the byte
            // 10 gives "a", which is padded to "0a".
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {

                hex = "0" + hex;
            }

            builder.append(hex);
        }
        return builder.toString();
    }
}
