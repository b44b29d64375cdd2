/*
 * Replaces a gzip-encoded response entity with HttpRequester.GzipDecompressingEntity built around
 * the original, before the response reaches its reader.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Unpacks gzip-encoded answers.
 */
final class ResponseInterceptor implements HttpResponseInterceptor {
    final HttpRequester requester;

    ResponseInterceptor(HttpRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void process(HttpResponse response, HttpContext context) {
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            // Responses without an entity pass through unchanged.
            return;
        }
        Header encoding = entity.getContentEncoding();
        if (encoding != null) {
            // Content-Encoding may list several values; any gzip among them causes exactly one
            // wrap, and other encodings are left as they are.
            for (HeaderElement element : encoding.getElements()) {
                if ("gzip".equalsIgnoreCase(element.getName())) {
                    response.setEntity(new HttpRequester.GzipDecompressingEntity(entity));
                    break;
                }
            }
        }
    }
}
