/*
 * Adds gzip negotiation and the HttpRequester's header map to each outgoing request.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Asks for gzip answers and adds the requester's headers to every request.
 */
final class RequestInterceptor implements HttpRequestInterceptor {
    final HttpRequester requester;

    RequestInterceptor(HttpRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void process(HttpRequest request, HttpContext context) {
        // A request that already names an encoding keeps it.
        if (!request.containsHeader("Accept-Encoding")) {
            request.addHeader("Accept-Encoding", "gzip");
        }
        // The map is read at send time, so later changes to it apply; addHeader appends, so a name
        // already on the request gets a second value.
        for (Map.Entry<String, String> header : requester.mHeaders.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
    }
}
