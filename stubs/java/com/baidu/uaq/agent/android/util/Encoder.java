// Stand-in for the absent APM agent class com.baidu.uaq.agent.android.util.Encoder: bytes to text.
package com.baidu.uaq.agent.android.util;

public interface Encoder {
    String encode(byte[] data);
}
