/*
 * Runs one HTTP request in the background, with up to retryCount attempts. On completion it reads
 * the reply's status through BaseModel and calls the RawCallback. When the model reports success,
 * onSuccess gets the data field; otherwise onFailure gets the code, message and data. The retry
 * count and extra params are fixed when the task is constructed.
 */
package com.baidu.waimai.pass.net;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.BaseModel;
import com.baidu.waimai.pass.model.NetRequest;
import com.baidu.waimai.pass.util.AsyncTask;
import com.baidu.waimai.pass.util.HttpUtil;
import com.baidu.waimai.pass.util.CaptchaDecoder;
import com.baidu.waimai.pass.util.JsonUtils2;

import java.util.Map;

final class RequestTask extends AsyncTask {

    private final NetRequest request;
    private final RawCallback callback;
    private final int retryCount;
    /**
     * Not final, but assigned only in the constructor; it may be null.
     */
    private Map<String, String> params;

    @Override
    protected final Object doInBackground(Object... args) {
        Log.i("NetInterface", "request: " + (request == null ? null : request.getUrl()));
        // A null request skips the network and yields an empty string instead of null.
        return request == null ? "" : requestWithRetry(request, retryCount, params);
    }

    @Override
    protected final void onPostExecute(Object data) {
        String resp = (String) data;
        super.onPostExecute(resp);
        Log.i("NetInterface", "response length: " + (resp == null ? 0 : resp.length()));
        BaseModel basicModel = BaseModel.fromJson(resp);
        // Without a callback, the reply is parsed and then dropped.
        if (callback != null) {
            if (basicModel != null && basicModel.isSuccessful()) { // success
                callback.onSuccess(JsonUtils2.getField(resp, "data"));
            } else { // fail
                // Starts at -1 so that replies without a model keep that code.
                int errorNo = -1;
                String errorMsg;
                String errorData;
                if (basicModel != null) {
                    errorNo = basicModel.getErrorNo();
                    errorMsg = basicModel.getErrorMsg();
                    errorData = JsonUtils2.getField(resp, "data");
                } else {
                    // With no model, a non-empty body becomes the message itself. An empty or null
                    // body gets a fixed network-failure text for both message and data. Example: a
                    // plain-text body of Bad Gateway gives errorNo -1, errorMsg Bad Gateway, and
                    // errorData from JsonUtils2.getField on that text.
                    errorMsg = TextUtils.isEmpty(resp) ? "网络请求失败" : resp;
                    if (TextUtils.isEmpty(resp)) {
                        errorNo = -1;
                        errorData = "网络请求失败";
                    } else {
                        errorData = JsonUtils2.getField(resp, "data");
                    }
                }

                callback.onFailure(errorNo, errorMsg, errorData);
            }
        }
    }

    public RequestTask(NetRequest request, RawCallback callback) {
        // Reads the retry count from configuration when the task is built, not when it runs.
        this(request, callback, PassManager.getInstance().getConfiguration().getRetryCount());
    }

    private RequestTask(NetRequest request, RawCallback callback, int retryCount) {
        this(request, callback, retryCount, null);
    }

    public RequestTask(NetRequest request, RawCallback callback, int retryCount, Map<String, String> params) {
        this.request = request;
        this.callback = callback;
        this.retryCount = retryCount;
        this.params = params;
    }

    private static String requestWithRetry(NetRequest request, int retry, Map<String, String> params) {
        int time = 0;
        String result = "";
        // Repeats while CaptchaDecoder.isInvalid flags the result, up to retry attempts, and
        // returns the last result even if it is still flagged. A retry of 0 or less makes no
        // request and returns the initial empty string. Example: retry 3 with every reply flagged
        // makes three calls.
        while (CaptchaDecoder.isInvalid(result) && time < retry) {
            result = HttpUtil.request(request.getMethod(), request.getUrl(), request.getBody(), params);
            time++;
            Log.e("NetInterface", "time: " + time + ", result length: " + (result == null ? 0 : result.length()));
        }
        return result;
    }

}
