/*
 * Carries one request's URL, body, raw response and error details between HttpRequester,
 * RequestTask and their callers; every field starts as an empty string, never null.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import java.io.Serializable;

/**
 * 服务器反馈结果的实体类
 *
 */
public class ResultModel implements Serializable {
    private static final long serialVersionUID = 3269677717681583396L;

    public ResultModel() {
        result = "";
        url = "";
        requestBody = "";
        response = "";
        errno = "";
        reason = "";
    }

    // 最终结果
    String result;

    // 最终请求的URL
    String url;

    // 请求主体
    String requestBody;

    // 响应
    String response;

    // 错误状态码
    String errno;

    // 错误的详细原因
    String reason;
}
