package com.baidu.waimai.rider.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.waimai.rider.base.receiver.VariableReceiver;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import stubserver.StubServer;

/** Points the app at a running stub the way the app offers it: VariableReceiver's broadcast. */
public final class StubSetting {
    private StubSetting() {
    }

    public static void pointAt(Context context, StubServer stub) {
        Bundle data = new Bundle();
        data.putString("is_online", "0");
        data.putString("server_host", "localhost");
        data.putString("server_port", String.valueOf(stub.port()));
        data.putString("skip_https", "1");
        data.putString("pass_protocol", "http");
        data.putString("pass_host", "localhost");
        data.putString("pass_port", String.valueOf(stub.port()));
        Intent intent = new Intent(context, VariableReceiver.class);
        intent.putExtra("com.baidu.waimai.data", data);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stub-side call (not one the app makes). */
    public static String stubGet(StubServer stub, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + stub.port() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Lets the main looper run until the condition holds (network answers arrive on other threads). */
    public static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 800 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
