/*
 * Turns okhttp's worker-thread callbacks into three main-thread outcomes. onResponse reads the
 * body and closes the response on the worker thread, then posts only the text. A non-2xx answer is
 * routed through onFailure, so both failure paths share the same cancel check.
 */
package com.baidu.lbs.comwmlib.net.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An okhttp Callback whose outcomes arrive on the main thread: a cancelled call reaches
 * onCallCancel, a failed one or a non-2xx answer onCallFailure, and a 2xx answer onCallSuccess
 * with the body read as text.
 */
public abstract class NetCallback implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onCallCancel(Call call);

    public abstract void onCallFailure(Call call, IOException e);

    public abstract void onCallSuccess(Call call, Response response, String body);

    @Override
    public void onFailure(final Call call, final IOException e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, so a call cancelled after it finished but before
                // delivery still ends in onCallCancel.
                if (call.isCanceled()) {
                    onCallCancel(call);
                } else {
                    onCallFailure(call, e);
                }
            }
        });
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final String body;
        try {
            if (!response.isSuccessful()) {
                onFailure(call, new IOException("Unexpected HTTP " + response.code()));
                return;
            }
            // string() reads the whole body here, off the main thread; an absent body gives "".
            body = response.body() != null ? response.body().string() : "";
        } catch (IOException e) {
            onFailure(call, e);
            return;
        } finally {
            // Runs on every path, so the Response passed to onCallSuccess is already closed: use
            // the body text, not response.body().
            response.close();
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    onCallCancel(call);
                } else {
                    onCallSuccess(call, response, body);
                }
            }
        });
    }
}
