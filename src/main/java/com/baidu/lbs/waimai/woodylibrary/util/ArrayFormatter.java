/*
 * Turns arrays into text for logging. countArrayDepth infers the number of dimensions from the
 * leading '[' characters of an object's string form. formatMatrix handles two-dimensional arrays
 * row by row. formatArray renders one dimension as [a,\tb] and hands Object elements to
 * ObjectFormatter. Both formatting methods return a Pair whose first part holds sizes and whose
 * second part is the text.
 */
package com.baidu.lbs.waimai.woodylibrary.util;

import android.util.Pair;

/**
 * Formats array objects.
 * - Find array dimension.
 * - Convert array object to string.
 */
public final class ArrayFormatter {

    /**
     * An array's default toString begins with one '[' per dimension, so an int[][] prints as [[I@…
     * and gives 2. Any object whose string starts with '[' is counted the same way, and an object
     * whose string doesn't gives 0.
     */
    public static int countArrayDepth(Object obj) {
        int depth = 0;
        for (int i = 0; i < obj.toString().length(); ++i) {
            if (obj.toString().charAt(i) != '[') {
                break;
            } else {
                ++depth;
            }
        }
        return depth;
    }

    /**
     * Expects a two-dimensional array of a primitive or reference type; anything else fails the
     * final cast to Object[][]. It returns ((rows, length of row 0), text with one formatted row
     * per line). For example, new int[][]{{1,2},{3}} gives (2, 2) and "[1,\t2]\n[3]\n", since only
     * the first row sets the column count.
     */
    public static Pair<Pair<Integer, Integer>, String> formatMatrix(Object element) {
        int dim1 = 0;
        int dim2 = 0;
        StringBuilder buf = new StringBuilder();
        if (element instanceof int[][]) {
            int[][] multiArray = (int[][]) element;
            dim1 = multiArray.length;
            // An empty matrix has no row 0 to measure, so its column count is 0.
            dim2 = (dim1 == 0) ? 0 : multiArray[0].length;

            for (int[] item : multiArray) {
                buf.append(formatArray(item).second + "\n");
            }
        } else if (element instanceof byte[][]) {
            byte[][] multiArray = (byte[][]) element;
            dim1 = multiArray.length;
            dim2 = (dim1 == 0) ? 0 : multiArray[0].length;


            for (byte[] item : multiArray) {
                buf.append(formatArray(item).second + "\n");
            }
        } else if (element instanceof short[][]) {
            short[][] multiArray = (short[][]) element;
            dim1 = multiArray.length;
            dim2 = (dim1 == 0) ? 0 : multiArray[0].length;

            for (short[] item : multiArray) {
                buf.append(formatArray(item).second + "\n");
            }
        } else if (element instanceof long[][]) {
            long[][] multiArray = (long[][]) element;
            dim1 = multiArray.length;
            dim2 = (dim1 == 0) ? 0 : multiArray[0].length;

            for (long[] item : multiArray) {
                buf.append(formatArray(item).second + "\n");
            }
        } else if (element instanceof float[][]) {
            float[][] multiArray = (float[][]) element;
            dim1 = multiArray.length;
            dim2 = (dim1 == 0) ? 0 : multiArray[0].length;

            for (float[] item : multiArray) {
                buf.append(formatArray(item).second + "\n");
            }
        } else if (element instanceof double[][]) {
            double[][] multiArray = (double[][]) element;
            dim1 = multiArray.length;
            dim2 = (dim1 == 0) ? 0 : multiArray[0].length;

            for (double[] item : multiArray) {
                buf.append(formatArray(item).second + "\n");
            }
        } else if (element instanceof boolean[][]) {
            boolean[][] multiArray = (boolean[][]) element;
            dim1 = multiArray.length;
            dim2 = (dim1 == 0) ? 0 : multiArray[0].length;

            for (boolean[] item : multiArray) {
                buf.append(formatArray(item).second + "\n");
            }
        } else if (element instanceof char[][]) {
            char[][] multiArray = (char[][]) element;
            dim1 = multiArray.length;
            dim2 = (dim1 == 0) ? 0 : multiArray[0].length;

            for (char[] item : multiArray) {
                buf.append(formatArray(item).second + "\n");
            }
        } else {
            // Reference-typed matrices, such as String[][], land here, and each row goes through
            // the Object branch of formatArray.
            Object[][] multiArray = (Object[][]) element;
            dim1 = multiArray.length;
            dim2 = (dim1 == 0) ? 0 : multiArray[0].length;

            for (Object[] item : multiArray) {
                buf.append(formatArray(item).second + "\n");
            }
        }
        return Pair.create(Pair.create(dim1, dim2), buf.toString());
    }

    // Formats a one-dimensional array.
    @SuppressWarnings("rawtypes")
    public static Pair formatArray(Object array) {
        // Returns (element count, text). The type chain mirrors formatMatrix, and its last branch
        // casts to Object[], so a non-array argument fails there.
        int size = 0;
        StringBuilder str = new StringBuilder("[");

        if (array instanceof int[]) {
            int[] intArray = (int[]) array;
            size = intArray.length;
            for (int item : intArray) {
                str.append(item + ",\t");
            }
        } else if (array instanceof byte[]) {
            byte[] byteArray = (byte[]) array;
            size = byteArray.length;
            for (byte item : byteArray) {
                str.append(item + ",\t");
            }
        } else if (array instanceof short[]) {
            short[] shortArray = (short[]) array;
            size = shortArray.length;
            for (short item : shortArray) {
                str.append(item + ",\t");
            }
        } else if (array instanceof long[]) {
            long[] longArray = (long[]) array;
            size = longArray.length;
            for (long item : longArray) {
                str.append(item + ",\t");
            }
        } else if (array instanceof float[]) {
            float[] floatArray = (float[]) array;
            size = floatArray.length;
            for (float item : floatArray) {
                str.append(item + ",\t");
            }
        } else if (array instanceof double[]) {
            double[] doubleArray = (double[]) array;
            size = doubleArray.length;
            for (double item : doubleArray) {
                str.append(item + ",\t");
            }
        } else if (array instanceof boolean[]) {
            boolean[] boolArray = (boolean[]) array;
            size = boolArray.length;
            for (boolean item : boolArray) {
                str.append(item + ",\t");
            }
        } else if (array instanceof char[]) {
            char[] charArray = (char[]) array;
            size = charArray.length;
            for (char item : charArray) {
                str.append(item + ",\t");
            }
        } else {
            Object[] objectArray = (Object[]) array;
            size = objectArray.length;
            for (Object item : objectArray) {
                // Each element goes through ObjectFormatter.formatObject; this is the only branch
                // that doesn't append the value directly.
                str.append(ObjectFormatter.formatObject(item) + ",\t");
            }
        }
        // An empty array has no trailing ",\t" to replace
        if (size == 0) {
            str.append("]");
        } else {
            // Each element adds ",\t", so the last two characters are that separator; replacing
            // them closes the list, e.g. "[1,\t2,\t" becomes "[1,\t2]".
            str.replace(str.length() - 2, str.length(), "]");
        }
        return Pair.create(size, str.toString());
    }
}
