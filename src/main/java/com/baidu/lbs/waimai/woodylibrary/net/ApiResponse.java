/*
 * Wraps a server reply's error code and reason: parse turns JSON text into an instance through
 * GsonUtils and returns null for null or malformed text, isSuccess treats errno 0 as success, and
 * toString serializes the instance back to JSON.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

/**
 * 对于服务端API来说，错误码0表示成功请求，其他为失败请求。这个类为了统一判定服务器返回的错误码。
 *
 */
public class ApiResponse {
    // 字段名即Gson解析时使用的JSON键名
    private int a;
    private String b;

    public final int getErrno() {
        return a;
    }

    public final boolean isSuccess() {
        return a == 0;
    }

    public final String getReason() {
        return b;
    }

    public static ApiResponse parse(String responseStr) {
        return (ApiResponse) GsonUtils.fromJson2(responseStr, ApiResponse.class);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson2(this);
    }
}
