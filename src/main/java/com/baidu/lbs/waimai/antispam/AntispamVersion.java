/*
 * Returns a fixed library version string, and creates an RsaKeyHolder once when the class loads.
 */
package com.baidu.lbs.waimai.antispam;

public final class AntispamVersion {

    private static RsaKeyHolder instance = new RsaKeyHolder();

    public static String getVersion() {
        return "1.1.9";
    }
}
