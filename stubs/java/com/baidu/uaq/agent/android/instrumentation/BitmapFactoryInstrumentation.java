// Stand-in for the APM agent's com.baidu.uaq.agent.android.instrumentation.BitmapFactoryInstrumentation: hands on to BitmapFactory.
package com.baidu.uaq.agent.android.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapFactoryInstrumentation {
    private BitmapFactoryInstrumentation() {
    }

    /**
     * Unlike the agent's instrumentation, this stub records no trace around the decode.
     */
    public static Bitmap decodeFile(String pathName, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(pathName, options);
    }

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }
}
