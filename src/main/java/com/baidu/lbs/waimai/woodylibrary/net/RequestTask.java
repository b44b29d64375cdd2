/*
 * Runs a NetRequest and reports through RequestCallback whether the server's JSON errno was 0.
 * execute2 works synchronously on the calling thread. It tries up to three times while the
 * response text is empty, then parses the text with ApiResponse. onPostExecute applies the same
 * success test to a result delivered through the AsyncTask handler.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import android.content.Context;
import android.text.TextUtils;

/**
 * 处理网络任务的工具类
 *
 */
public final class RequestTask extends AsyncTask<ResultModel, Void, ResultModel> {
    // 用户请求的统一回调接口
    private RequestCallback mCallback;

    @Override
    protected final void onPostExecute(ResultModel result) {
        super.onPostExecute(result);
        if (result != null) {
            ApiResponse response = ApiResponse.parse(result.response);
            if (mCallback != null) {
                if (response != null && response.isSuccess()) {
                    String respString = result.response;
                    String dataString = JsonFieldExtractor.extractField(respString, "data");
                    mCallback.onSuccess();
                } else {
                    if (response != null) {
                        // The server's errno replaces the code stored by the transport.
                        result.errno = String.valueOf(response.getErrno());
                        result.reason = response.getReason();
                    }
                    mCallback.onFailure();
                }
            }
        }
    }

    public static void execute2(Context context, NetRequest request, RequestCallback callback) {
        // Returns without calling the callback when the request or its URL is missing, so the
        // caller gets no failure notice in that case.
        if (request == null || TextUtils.isEmpty(request.getUrl())) {
            return;
        }
        ResultModel result = null;
        String responseStr = "";
        // Example: empty replies on tries 1 and 2 and a body on try 3 end with that body; three
        // empty replies leave responseStr empty, which Gson parses to null, so onFailure is
        // called. Each try builds a new HttpRequester with its own connection pool.
        for (int repeat=0; TextUtils.isEmpty(responseStr) && repeat < 3; repeat++) {
            if (request.getUploadFlag() == 0) {
                HttpRequester client = new HttpRequester();
                result = client.execute(request);
            } else {
                result = HttpRequestHelper.sendRequest(context, request.getMethod(), request.getUrl(), request.getBody());
            }

            responseStr = result.response;
        }
        ApiResponse response = ApiResponse.parse(responseStr);
        if (response != null && response.isSuccess()) {
            String dstaStr = JsonFieldExtractor.extractField(responseStr, "data");
            callback.onSuccess();
        } else {
            if (response != null) {
                // result is the last attempt's model; errno and reason are overwritten from the
                // server reply only when that reply parsed.
                result.errno = String.valueOf(response.getErrno());
                result.reason = response.getReason();
            }
            callback.onFailure();
        }
    }
}
