/*
 * Sends NetRequest objects over a pooled Apache HttpClient and folds each outcome into a
 * ResultModel. The constructor sets timeouts, connection limits and the http and https schemes on
 * a thread-safe connection manager. It also attaches request and response interceptors that each
 * receive this instance. execute runs synchronously on the caller's thread. It stores the body
 * under response for status 200 and under reason for other statuses, and it stores the exception
 * text when the call throws. GzipDecompressingEntity wraps an entity so that reads inflate gzip
 * content.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Http引擎
 */
public final class HttpRequester {
    private final HttpContext mContext;
    private DefaultHttpClient mClient;
    final Map<String, String> mHeaders = new HashMap<String, String>();
    private Executor mExecutor;

    public HttpRequester() {
        // SyncBasicHttpContext synchronizes attribute access, so this one context can be shared by
        // concurrent execute calls on the same instance.
        mContext = new SyncBasicHttpContext(new BasicHttpContext());
        mExecutor = Executors.newFixedThreadPool(5);

        // 连接池配置
        final HttpParams params = new BasicHttpParams();

        // 超时和最大连接数
        ConnManagerParams.setTimeout(params, TIMEOUT_MS);
        // The per-route and total caps are both 10, so a single host can take every pooled
        // connection; the manager timeout bounds the wait for a free connection at 120000 ms.
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(MAX_CONNECTIONS_PER_ROUTE));
        ConnManagerParams.setMaxTotalConnections(params, 10);
        // Read and connect timeouts share the same 120000 ms, so a stalled server can hold the
        // calling thread up to two minutes in each phase.
        HttpConnectionParams.setSoTimeout(params, TIMEOUT_MS);
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MS);
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Ports 80 and 443 are used when a URL names no port.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        final ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);

        mClient = new DefaultHttpClient(manager, params);
        mClient.addRequestInterceptor(new RequestInterceptor(this));
        mClient.addResponseInterceptor(new ResponseInterceptor(this));
    }

    /**
     * 执行网络请求
     * @param request
     * @return 请求结果
     */
    public final ResultModel execute(NetRequest request) {
        // ResultModel starts with every field empty, so any field not set below stays an empty
        // string.
        ResultModel result = new ResultModel();
        result.url = request.getUrl();

        // 返回HttpResponse对象
        HttpResponse response = null;
        HttpEntity entity = null;
        BufferedHttpEntity bufEntity = null;
        try {
            response = mClient.execute(request.toHttpRequest(), mContext);
            if (response.getStatusLine().getStatusCode() == 200) {
                entity = response.getEntity();
                if (entity != null) {
                    // BufferedHttpEntity reads the streamed body fully into memory before it is
                    // decoded as UTF-8 text.
                    bufEntity = new BufferedHttpEntity(entity);
                    String responseStr = EntityUtils.toString(bufEntity, "UTF-8");
                    result.response = responseStr;
                }
            } else {
                // 非200时把响应内容作为错误原因
                entity = response.getEntity();
                if (entity != null) {
                    bufEntity = new BufferedHttpEntity(entity);
                    result.reason = EntityUtils.toString(bufEntity, "UTF-8");
                }
            }
            // errno holds the HTTP status as text, for example "404"; it stays empty when anything
            // above threw.
            result.errno = response.getStatusLine().getStatusCode() + "";
        } catch (Exception e) {
            // 仅仅做到输出整体的错误到控制台上
            result.reason = e.toString();
        } finally {
            if (bufEntity != null) {
                try {
                    // An IOException while consuming the buffered entity is only printed, so the
                    // result built above is still returned.
                    bufEntity.consumeContent();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private static int MAX_CONNECTIONS_PER_ROUTE = 10;
    /**
     * 120 seconds converts to 120000 ms; static initializers run before any constructor, so these
     * values are set when the constructor reads them.
     */
    private static int TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(120);

    // 以gzip解压内容的实体包装
    static final class GzipDecompressingEntity extends HttpEntityWrapper {
        public GzipDecompressingEntity(final HttpEntity entity) {
            super(entity);
        }

        @Override
        public final InputStream getContent() throws IOException {

            // the wrapped entity's getContent() decides about repeatability
            final InputStream wrappedin = wrappedEntity.getContent();

            // GZIPInputStream reads the gzip header in its constructor, so a body that is not gzip
            // fails here with an IOException.
            return new GZIPInputStream(wrappedin);
        }

        @Override
        public final long getContentLength() {
            // length of ungzipped content is not known
            return -1;
        }
    }

}
