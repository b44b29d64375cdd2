/*
 * Hashes a string with MD5 or SHA-1 over its bytes in the platform default charset and returns the
 * digest through HexUtils.toHexString. A missing digest algorithm gives an empty string instead of
 * an exception.
 */
package com.baidu.waimai.rider.base.ui;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 计算字符串的哈希值
 */
public final class HashUtil {

    /**
     * 计算字符串的MD5值
     */
    public static String md5(String data) {
        String md5_str = "";
        // Null input skips hashing and returns "".
        if (null != data && null != data.getBytes()) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.reset();
                md.update(data.getBytes());
                md5_str = HexUtils.toHexString(md.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return md5_str;
    }

    /**
     * 计算字符串的SHA1值
     */
    public static String sha1(String data) {
        String sha1_str = "";
        if (null != data && null != data.getBytes()) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.reset();
                md.update(data.getBytes());
                sha1_str = HexUtils.toHexString(md.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return sha1_str;
    }
}
