// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.FileCopyUtils: reads a Reader to its end.
package com.baidu.wallet.core.utils;

import java.io.IOException;
import java.io.Reader;

public final class FileCopyUtils {
    private FileCopyUtils() {
    }

    public static String copyToString(Reader reader) throws IOException {
        StringBuilder out = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        while ((n = reader.read(buffer)) != -1) {
            out.append(buffer, 0, n);
        }
        return out.toString();
    }
}
