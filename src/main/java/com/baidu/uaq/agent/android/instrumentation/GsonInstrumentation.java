/*
 * Wraps Gson serialization and deserialization calls in trace segments so their duration can be
 * recorded under a JSON category. Each method calls TraceMachine.enterMethod with a segment name
 * and a parameter list, delegates to the matching Gson overload with the same arguments, then
 * calls TraceMachine.exitMethod before returning. The two fromJson overloads that take a String
 * also build a metric name that holds a bucket for the input length and the target type.
 */
package com.baidu.uaq.agent.android.instrumentation;

import com.baidu.uaq.agent.android.tracing.TraceMachine;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class GsonInstrumentation {
    /**
     * Holds the key "category", the MetricCategory class name and the value "JSON", in that order.
     * This class never changes the list, so the same instance is passed to every segment that
     * needs no metric name.
     */
    private static final ArrayList CATEGORY_PARAMS = new ArrayList(Arrays.asList(new String[]{"category", MetricCategory.class.getName(), "JSON"}));
    /**
     * Holds the same category entries followed by a "metricName" key and the String type name. The
     * metric name value itself is left off; each String fromJson call appends it to a copy.
     */
    private static final ArrayList METRIC_CATEGORY_PARAMS = new ArrayList(Arrays.asList(new String[]{"category", MetricCategory.class.getName(), "JSON", "metricName", String.class.getName()}));

    /**
     * The segment is opened before Gson is called and closed only after Gson returns, so it spans
     * the whole serialization.
     */
    public static String toJson(Gson gson, Object src) {
        TraceMachine.enterMethod("Gson#toJson", CATEGORY_PARAMS);
        String json = gson.toJson(src);
        TraceMachine.exitMethod();
        return json;
    }

    /**
     * Passes an explicit type, so Gson serializes src as typeOfSrc rather than its runtime class,
     * which matters for generic collections.
     */
    public static String toJson(Gson gson, Object src, Type typeOfSrc) {
        TraceMachine.enterMethod("Gson#toJson", CATEGORY_PARAMS);
        String json = gson.toJson(src, typeOfSrc);
        TraceMachine.exitMethod();
        return json;
    }

    /**
     * Streams output into writer instead of returning a String; a JsonIOException raised while
     * writing propagates to the caller.
     */
    public static void toJson(Gson gson, Object src, Appendable writer) throws JsonIOException {
        TraceMachine.enterMethod("Gson#toJson", CATEGORY_PARAMS);
        gson.toJson(src, writer);
        TraceMachine.exitMethod();
    }

    public static void toJson(Gson gson, Object src, Type typeOfSrc, Appendable writer) throws JsonIOException {
        TraceMachine.enterMethod("Gson#toJson", CATEGORY_PARAMS);
        gson.toJson(src, typeOfSrc, writer);
        TraceMachine.exitMethod();
    }

    public static void toJson(Gson gson, Object src, Type typeOfSrc, JsonWriter writer) throws JsonIOException {
        TraceMachine.enterMethod("Gson#toJson", CATEGORY_PARAMS);
        gson.toJson(src, typeOfSrc, writer);
        TraceMachine.exitMethod();
    }

    /**
     * Serializes a JsonElement tree that is already built, so no reflection over an object happens
     * inside the segment.
     */
    public static String toJson(Gson gson, JsonElement jsonElement) {
        TraceMachine.enterMethod("Gson#toJson", CATEGORY_PARAMS);
        String json = gson.toJson(jsonElement);
        TraceMachine.exitMethod();
        return json;
    }

    public static void toJson(Gson gson, JsonElement jsonElement, Appendable writer) throws JsonIOException {
        TraceMachine.enterMethod("Gson#toJson", CATEGORY_PARAMS);
        gson.toJson(jsonElement, writer);
        TraceMachine.exitMethod();
    }

    public static void toJson(Gson gson, JsonElement jsonElement, JsonWriter writer) throws JsonIOException {
        TraceMachine.enterMethod("Gson#toJson", CATEGORY_PARAMS);
        gson.toJson(jsonElement, writer);
        TraceMachine.exitMethod();
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) throws JsonSyntaxException {
        String size;
        String units;
        // A null json gets length -1, which falls into the "<100" bucket. Otherwise the label is
        // the leading digit of the length plus a magnitude suffix: 250 gives "2"+"00" = "200",
        // 2500 gives "2K", 25000 gives "20k", and 10,000,000 or more gives ">10M".
        int length = json != null ? json.length() : -1;
        if (length < 100) {
            size = "<";
            units = "100";
        } else if (length < 1000) {
            size = String.valueOf(length / 100);
            units = "00";
        } else if (length < 10000) {
            size = String.valueOf(length / 1000);
            units = "K";
        } else if (length < 100000) {
            size = String.valueOf(length / 10000);
            units = "0k";
        } else if (length < 1000000) {
            size = String.valueOf(length / 100000);
            units = "00k";
        } else if (length < 10000000) {
            size = String.valueOf(length / 1000000);
            units = "M";
        } else {
            size = ">";
            units = "10M";
        }
        // For example, a 2500-character string parsed into a class with simple name User gives
        // "Gson#fromJson(2K,User)".
        String metricName = "Gson#fromJson(" + size + units + "," + classOfT.getSimpleName() + ")";
        // Copies the shared list before appending, so the static METRIC_CATEGORY_PARAMS does not
        // grow by one entry on every call.
        ArrayList params = new ArrayList(METRIC_CATEGORY_PARAMS);
        params.add(metricName);
        TraceMachine.enterMethod("Gson#fromJson", params);
        T obj = gson.fromJson(json, classOfT);
        TraceMachine.exitMethod();
        return obj;
    }

    public static <T> T fromJson(Gson gson, String json, Type typeOfT) throws JsonSyntaxException {
        String size;
        String units;
        int length = json != null ? json.length() : -1;
        if (length < 100) {
            size = "<";
            units = "100";
        } else if (length < 1000) {
            size = String.valueOf(length / 100);
            units = "00";
        } else if (length < 10000) {
            size = String.valueOf(length / 1000);
            units = "K";
        } else if (length < 100000) {
            size = String.valueOf(length / 10000);
            units = "0k";
        } else if (length < 1000000) {
            size = String.valueOf(length / 100000);
            units = "00k";
        } else if (length < 10000000) {
            size = String.valueOf(length / 1000000);
            units = "M";
        } else {
            size = ">";
            units = "10M";
        }
        // Uses the same bucketing as the Class overload, but names the type with
        // typeOfT.toString(), which for a parameterized type includes its type arguments.
        String metricName = "Gson#fromJson(" + size + units + "," + typeOfT.toString() + ")";
        ArrayList params = new ArrayList(METRIC_CATEGORY_PARAMS);
        params.add(metricName);
        TraceMachine.enterMethod("Gson#fromJson", params);
        T obj = gson.fromJson(json, (Type) typeOfT);
        TraceMachine.exitMethod();
        return obj;
    }

    /**
     * The length of Reader input is unknown until it is read, so these overloads pass the plain
     * category params with no size-bucketed metric name.
     */
    public static <T> T fromJson(Gson gson, Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        TraceMachine.enterMethod("Gson#fromJson", CATEGORY_PARAMS);
        T obj = gson.fromJson(json, classOfT);
        TraceMachine.exitMethod();
        return obj;
    }

    public static <T> T fromJson(Gson gson, Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        TraceMachine.enterMethod("Gson#fromJson", CATEGORY_PARAMS);
        T obj = gson.fromJson(json, (Type) typeOfT);
        TraceMachine.exitMethod();
        return obj;
    }

    /**
     * Reads the next JSON value from the reader's current position in the stream.
     */
    public static <T> T fromJson(Gson gson, JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        TraceMachine.enterMethod("Gson#fromJson", CATEGORY_PARAMS);
        T obj = gson.fromJson(json, (Type) typeOfT);
        TraceMachine.exitMethod();
        return obj;
    }

    /**
     * Converts a JsonElement tree that is already parsed, so no text parsing happens inside the
     * segment.
     */
    public static <T> T fromJson(Gson gson, JsonElement json, Class<T> classOfT) throws JsonSyntaxException {
        TraceMachine.enterMethod("Gson#fromJson", CATEGORY_PARAMS);
        T obj = gson.fromJson(json, classOfT);
        TraceMachine.exitMethod();
        return obj;
    }

    public static <T> T fromJson(Gson gson, JsonElement json, Type typeOfT) throws JsonSyntaxException {
        TraceMachine.enterMethod("Gson#fromJson", CATEGORY_PARAMS);
        T obj = gson.fromJson(json, (Type) typeOfT);
        TraceMachine.exitMethod();
        return obj;
    }
}
