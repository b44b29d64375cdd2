package com.baidu.lbs.waimai.antispam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AntiSpamTest {

    @Test
    public void collectReportsTheUserAndAnEmptyCipherWithoutTheNativeRule() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("WMANTISPAM_USER", "rider_app");
        meta.putString("WMANTISPAM_KEY", "k");
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = meta;
        AntiSpam.init(context);

        final HashMap<String, String>[] got = new HashMap[1];
        AntiSpam.collect("cuid-1", results -> got[0] = new HashMap<>(results));
        for (int i = 0; i < 800 && got[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("rider_app", got[0].get("cheatfrom"));
        // No native library gives no DES rule, and the collector then answers an empty cipher.
        assertEquals("", got[0].get("cheatinfo"));
    }
}
