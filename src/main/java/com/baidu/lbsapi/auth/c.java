/*
 * Runs a request on a new thread and turns a response string into JSON for a callback. a(params,
 * callback) copies params into b, stores the callback and then starts the thread. A response
 * passed to access$3500 is parsed, gets "status": -1 when that field is missing or parsing fails,
 * and is handed to the stored callback as a string.
 */
package com.baidu.lbsapi.auth;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class c {
    HashMap<String, String> b = null;
    /**
     * Null until a request starts, so responses parsed before then are dropped.
     */
    private a<String> c = null;
    Context a;

    protected c(Context context) {
        this.a = context;
    }

    private HashMap<String, String> a(HashMap<String, String> params) {
        HashMap<String, String> copy = new HashMap<String, String>();
        for (Object key : params.keySet()) {
            String sKey = key.toString();
            copy.put(sKey, params.get(sKey));
        }
        return copy;
    }

    static void access$3500(c task, String response) {
        task.a(response);
    }

    private void a(String response) {
        JSONObject item = null;
        try {
            // A null response becomes "", which fails to parse and takes the fallback.
            item = new JSONObject(null == response ? "" : response);
            if (!item.has("status")) { //必须含有“status”字段
                item.put("status", -1);
            }
        } catch (JSONException e) {
            item = new JSONObject();
            try {
                item.put("status",-1);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        if (c != null) {
            c.a(item.toString());
        }
    }

    /**
     * 在新线程中执行请求
     * @param params    请求参数
     * @param callback 处理结果回调
     */
    protected void a(HashMap<String, String> params , a<String> callback) {
        // The copy keeps later changes to the caller's map out of b.
        this.b = a(params);
        this.c = callback;

        Thread t = new Thread(new d(this));
        t.start();
    }

    interface a<Result> {
        public void a(Result result);
    }
}
