/*
 * Parses the data field of a successful response with Gson into the type argument a subclass
 * declares, then hands the object to the typed onSuccess. A parse failure becomes onFailure with
 * code -1 and the raw data in the message.
 */
package com.baidu.waimai.pass.net;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

abstract class BaseCallback<T> extends RawCallback {

    private static final String TAG = "BaseCallback";

    void onSuccess(String data) {
        final T obj;
        try {
            // The type lookup sits inside the try, so a failure to resolve it also ends in
            // onFailure.
            Log.e(TAG, "parse as " + getGenericClass());
            obj = new Gson().fromJson(data, getGenericClass());
            Log.e(TAG, "parsed: " + (obj != null));
        } catch (Exception e) {
            onFailure(-1, "数据解析异常：[" + data + "]", data);
            e.printStackTrace();
            Log.e(TAG, String.valueOf(e.getMessage()));
            return;
        }
        onSuccess(obj);
    }

    abstract void onSuccess(T obj);

    private Class<T> getGenericClass() {
        // Reads the type argument from the superclass of the runtime class. It resolves when the
        // callback subclasses a class that extends BaseCallback<X>; for example, an anonymous new
        // LoginCallback(){...} yields PassAccount.
        return (Class<T>) ((ParameterizedType) getClass().getSuperclass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

}
