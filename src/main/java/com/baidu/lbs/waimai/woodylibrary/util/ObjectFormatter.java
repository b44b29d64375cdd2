/*
 * Turns a logged value into text: null becomes "null", one- and two-level arrays go through
 * ArrayFormatter, and anything else, including arrays three or more levels deep, uses toString().
 */
package com.baidu.lbs.waimai.woodylibrary.util;

/**
 * Text of one logged value: "null", an array's elements, or toString().
 */
public final class ObjectFormatter {

    private ObjectFormatter() {
    }

    public static String formatObject(Object object) {
        if (object == null) {
            return "null";
        }
        if (object.getClass().isArray()) {
            int depth = ArrayFormatter.countArrayDepth(object);
            if (depth == 1) {
                // formatArray's result carries the text in its second field.
                return (String) ArrayFormatter.formatArray(object).second;
            } else if (depth == 2) {
                return ArrayFormatter.formatMatrix(object).second;
            }
        }
        return object.toString();
    }
}
