/*
 * Provides shared Gson instances. toJson goes through a Gson that writes null fields as JSON null.
 * A second Gson carries UriAdapter, so android.net.Uri values map to and from their plain string
 * form.
 */
package com.baidu.lbs.waimai.antispam.util;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * JSON 处理工具
 */
public final class JsonUtil {

    /**
     * serializeNulls keeps keys whose value is null in the output, so the key set is the same
     * whether or not a field was filled.
     */
    public static final Gson gson = new GsonBuilder().serializeNulls().create();

    private static Gson uriGson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriAdapter()).create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }


    /**
     * Raw-typed adapter: deserialize reads the element as a string, so a non-primitive element
     * fails in getAsString. serialize casts its source to Uri.
     */
    public static final class UriAdapter implements JsonDeserializer, JsonSerializer {
        @Override
        public final Object deserialize(JsonElement json, Type type,
                                        JsonDeserializationContext context) throws JsonParseException {
            Uri uri = Uri.parse(json.getAsString());
            return uri;
        }

        @Override
        public final JsonElement serialize(Object src, Type type,
                                           JsonSerializationContext context) {

            Uri uri = (Uri) src;
            return new JsonPrimitive(uri.toString());
        }
    }
}
