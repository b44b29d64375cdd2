// Stand-in for the absent wallet SDK class com.baidu.apollon.restnet.RestNameValuePair: one request parameter.
package com.baidu.apollon.restnet;

public class RestNameValuePair {
    private final String name;
    private final String value;

    public RestNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
