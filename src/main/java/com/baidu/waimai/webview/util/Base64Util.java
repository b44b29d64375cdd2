/*
 * Encodes bytes to a Base64 string on a single line, since NO_WRAP leaves out the line breaks.
 */
package com.baidu.waimai.webview.util;

import android.util.Base64;

public final class Base64Util {
    //生成encode串
    public static String encode(byte[] bytes) {
        return new String(Base64.encode(bytes, Base64.NO_WRAP));

    }
}
