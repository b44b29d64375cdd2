/*
 * Implements Encoder by turning byte arrays into Android Base64 text.
 */
package com.baidu.uaq.agent.android.util;

import android.util.Base64;

public class Base64Encoder implements Encoder {

    @Override
    public String encode(byte[] data) {
        // DEFAULT inserts line breaks into long output and ends it with a newline.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
