/*
 * Builds requests against the host, scheme and port from PassManager configuration. It runs them
 * as RequestTask instances on one shared thread pool, and RequestTask then parses the reply and
 * calls the given RawCallback.
 */
package com.baidu.waimai.pass.net;

import android.content.Context;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.NetRequest;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RequestSender {

    protected final Context context;
    /**
     * A cached pool shared by every sender and task: idle threads are reused and new ones are
     * created as needed, so concurrent requests do not queue behind each other.
     */
    static final Executor executor = Executors.newCachedThreadPool();

    public RequestSender(Context context) {
        this.context = context;
    }

    /**
     * Joins the configured host with the path, copies scheme and port from configuration, and
     * defaults to POST.
     */
    protected NetRequest.Builder createRequest(String url) {
        return new NetRequest.Builder(PassManager.getInstance().getConfiguration().getHost(),url)
                .protocol(PassManager.getInstance().getConfiguration().getScheme(), PassManager.getInstance().getConfiguration().getPort())
                .method("POST");
    }

    /**
     * Uses the retry count from configuration and no extra params.
     */
    public static void send(NetRequest request, RawCallback callback) {
        // The empty Void array fills the task's arguments, which doInBackground does not read.
        new RequestTask(request, callback).executeOnExecutor(executor, new Void[0]);
    }

    /**
     * Same as send, but forwards params to HttpUtil on every attempt.
     */
    public static void sendWithParams(NetRequest request, RawCallback callback, Map<String, String> params) {
        new RequestTask(request, callback, PassManager.getInstance().getConfiguration().getRetryCount(), params).executeOnExecutor(executor, new Void[0]);
    }


}
