/*
 * Builds okhttp requests from RequestParams and queues them on one client, so results reach the
 * caller's Callback on okhttp's dispatcher threads. post and postWithProgress both turn the body
 * params into a RequestBody through buildBody and pass it to send, which adds the query params to
 * the URL and records the call under its tag. mLastCalls is the only shared state and is guarded
 * by its own lock, because sends and cancelAll can come from any thread.
 */
package com.baidu.lbs.comwmlib.net;

import android.content.Context;

import com.baidu.lbs.comwmlib.net.request.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Sends requests over one OkHttpClient. query goes into the URL; body, when given, is POSTed as a
 * form (multipart when it holds files), otherwise the request is a GET. A tag names the request:
 * with cancelLast, the previous call under the same tag is cancelled first.
 */
public class NetClient {
    private final OkHttpClient mClient;
    /**
     * Holds the latest call per tag; a newer send replaces the entry, and entries are cleared only
     * by cancelAll, not when a call ends.
     */
    private final Map<String, Call> mLastCalls = new HashMap<String, Call>();

    public NetClient(Context context, OkHttpClient.Builder builder) {
        this(context, builder, true);
    }

    /**
     * retryOnConnectionFailure: whether okhttp retries a request on a failed connection.
     */
    public NetClient(Context context, OkHttpClient.Builder builder, boolean retryOnConnectionFailure) {
        // A null builder falls back to a default client builder; the retry flag is applied in
        // either case.
        mClient = (builder != null ? builder : new OkHttpClient.Builder())
                .retryOnConnectionFailure(retryOnConnectionFailure).build();
    }

    public void post(String url, RequestParams query, RequestParams body, Callback callback, String tag,
                     boolean cancelLast) {
        // A null body sends no RequestBody, which makes send issue a GET.
        send(url, query, body == null ? null : buildBody(body), callback, tag, cancelLast);
    }

    public void postWithProgress(String url, RequestParams query, RequestParams body, Callback callback,
                                 String tag, boolean cancelLast, ProgressListener listener) {
        // Unlike post, this always POSTs: a null body becomes an empty form.
        RequestBody requestBody = buildBody(body != null ? body : new RequestParams());
        send(url, query, listener == null ? requestBody : new ProgressBody(requestBody, listener),
                callback, tag, cancelLast);
    }

    public void cancelAll() {
        // Cancels this client's queued and running calls; okhttp still reports them to their
        // callbacks through onFailure.
        mClient.dispatcher().cancelAll();
        synchronized (mLastCalls) {
            mLastCalls.clear();
        }
    }

    private void send(String url, RequestParams query, RequestBody body, Callback callback, String tag,
                      boolean cancelLast) {
        // HttpUrl.get throws IllegalArgumentException for a malformed or non-http(s) url, before
        // anything is queued.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (query != null) {
            for (Map.Entry<String, String> e : query.urlParams.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build()).tag(tag);
        if (body != null) {
            request.post(body);
        }
        Call call = mClient.newCall(request.build());
        if (tag != null) {
            synchronized (mLastCalls) {
                // The new call takes the tag's slot whether or not the old one is cancelled; for
                // example, two sends tagged "list" with cancelLast true leave only the second
                // running.
                Call last = mLastCalls.put(tag, call);
                if (cancelLast && last != null) {
                    last.cancel();
                }
            }
        }
        call.enqueue(callback);
    }

    private static RequestBody buildBody(RequestParams params) {
        // Without files the params go as a url-encoded form; with any file the whole body is
        // multipart, text parts first and then files, each in insertion order.
        if (params.fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : params.fileParams.entrySet()) {
            File f = e.getValue();
            // Each file part carries the file's own name and a generic binary type.
            multipart.addFormDataPart(e.getKey(), f.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), f));
        }
        return multipart.build();
    }

    /**
     * Reports the bytes written of the wrapped body.
     */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressListener listener;

        ProgressBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // okhttp gives -1 for an unknown length, so the listener may receive -1 as the total.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                // Each writeTo call gets a fresh counter, so a body that is written again starts
                // counting from zero.
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    listener.onProgress(written, total);
                }
            };
            // The delegate writes into this buffer, which passes bytes through the counting sink;
            // the flush pushes out the remainder, so the last report equals the full size, e.g.
            // (20000, 20000) for a 20000-byte body.
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
