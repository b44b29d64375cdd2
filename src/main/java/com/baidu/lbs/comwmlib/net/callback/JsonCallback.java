package com.baidu.lbs.comwmlib.net.callback;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads a JSON answer {errno, errmsg, data} (keys named by the subclass) and hands errno, errmsg
 * and data parsed as T to onRequestComplete. T is the type argument the concrete subclass gives.
 * An answer that is not a JSON object gives errno -2; a data value that does not parse as T
 * (or an absent one) gives null data.
 */
public abstract class JsonCallback<T> extends NetCallback {
    private static final Gson GSON = new Gson();

    public abstract String getErrnoKey();

    public abstract String getErrmsgKey();

    public abstract String getDataKey();

    public abstract void onRequestComplete(int errno, String errmsg, T data);

    @Override
    public void onCallSuccess(Call call, Response response, String body) {
        JSONObject obj;
        try {
            obj = new JSONObject(body);
        } catch (JSONException e) {
            onRequestComplete(-2, "", null);
            return;
        }
        int errno = obj.optInt(getErrnoKey(), -2);
        String errmsg = obj.optString(getErrmsgKey(), "");
        T data = null;
        Object raw = obj.opt(getDataKey());
        Type type = resultType();
        if (raw != null && raw != JSONObject.NULL && type != Void.class) {
            try {
                data = GSON.fromJson(raw.toString(), type);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        onRequestComplete(errno, errmsg, data);
    }

    /**
     * Follows the superclasses from the concrete class up to JsonCallback, resolving type
     * variables on the way.
     */
    private Type resultType() {
        Map<TypeVariable<?>, Type> bound = new HashMap<TypeVariable<?>, Type>();
        Class<?> c = getClass();
        while (c != null && c != JsonCallback.class) {
            Type sup = c.getGenericSuperclass();
            Class<?> raw = c.getSuperclass();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type a = args[i];
                    bound.put(vars[i], a instanceof TypeVariable && bound.containsKey(a) ? bound.get(a) : a);
                }
            }
            c = raw;
        }
        Type t = bound.get(JsonCallback.class.getTypeParameters()[0]);
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }
}
